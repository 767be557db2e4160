/*
 * Shows a match's team statistics as one page of the match pager. The fragment takes a
 * TeamStatisticsCalculator from the app component when it is created and inflates its binding when
 * the view is made. It then observes the statistics LiveData of a MatchViewModel that it resolves
 * through a lazy. Each update reaches a MatchUpdateCallback of kind 2 that holds this fragment,
 * wrapped in a CallbackObserver, so the calculator and the binding are both set before the first
 * value can arrive.
 */
package app.teamstatistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelLazy;

import app.data.match.TeamStatisticsCalculator;
import app.match.MatchUpdateCallback;
import app.match.live.MatchViewModel;
import app.schedule.CallbackObserver;
import app.schedule.ViewModelStoreProvider;
import app.state.FragmentViewModels;
import app.ui.BaseBindingFragment;

import kotlin.jvm.internal.Reflection;

/**
 * The team statistics tab of the match screen: the figures TeamStatisticsCalculator computes for
 * each team (MatchUpdateCallback kind 2).
 */
public final class TeamStatisticsFragment extends BaseBindingFragment {
    /**
     * Nothing is resolved until onViewCreated calls getValue, so the view model is looked up only
     * once the view exists.
     */
    public final ViewModelLazy viewModel = FragmentViewModels.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MatchViewModel.class),
            new ViewModelStoreProvider(0, this), new ViewModelStoreProvider(1, this));
    public TeamStatisticsCalculator teamStatisticsService;
    public TeamStatisticsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Filled before super.onCreate runs, so the calculator is in place from the start of
        // creation, ahead of onCreateView and onViewCreated.
        teamStatisticsService = (TeamStatisticsCalculator) getComponent().teamStatisticsCalculatorProvider.get();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = TeamStatisticsBinding.inflate(inflater, container, false);
        return binding.root;
    }

    /**
     * Observing with the view's lifecycle owner stops updates when the view is destroyed and
     * starts a fresh observation for a new view, so an old view never keeps receiving values.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((MatchViewModel) viewModel.getValue()).statistics.observe(getViewLifecycleOwner(),
                new CallbackObserver(2, new MatchUpdateCallback(2, this)));
    }
}
