/*
 * Shows the competition's ranking table. onCreate takes the flag resolver, and onCreateView wraps
 * the layout's card and table in a ContentBinding. onViewCreated observes the shared
 * CompetitionViewModel and routes each update through ListUpdateLambda kind 2 with this fragment.
 */
package app.ranking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelLazy;

import app.data.match.FlagResolver;
import app.databinding.ContentBinding;
import app.schedule.CallbackObserver;
import app.schedule.ListUpdateLambda;
import app.schedule.ViewModelStoreProvider;
import app.state.FragmentViewModels;
import app.ui.BaseBindingFragment;
import app.ui.competition.CompetitionViewModel;

import kotlin.jvm.internal.Reflection;

import net.calvovan.android.worldkorfball.R;

/**
 * The ranking tab of the competition screen: a table of the teams' standings.
 */
public final class RankingFragment extends BaseBindingFragment {
    /**
     * Suppliers 4 and 5 choose the store and factory for the same CompetitionViewModel class that
     * the pools tab uses.
     */
    public final ViewModelLazy viewModelLazy = FragmentViewModels.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(CompetitionViewModel.class), new ViewModelStoreProvider(4, this), new ViewModelStoreProvider(5, this));
    public ContentBinding binding;
    public FlagResolver flagService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the resolver exists before any update can arrive.
        flagService = (FlagResolver) getComponent().flagResolverProvider.get();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ranking, container, false);
        // ContentBinding ignores the last argument. The card and table land in rankingCard and
        // rankingTable, and also under the list screen's names recyclerView and fab.
        binding = new ContentBinding(view, view.findViewById(R.id.rankingCard), view.findViewById(R.id.rankingTable), 0);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        CompetitionViewModel viewModel = (CompetitionViewModel) viewModelLazy.getValue();
        // Updates are delivered only while the view lifecycle is active, and the latest value is
        // delivered again after recreation.
        viewModel.competitionLiveData.observe(getViewLifecycleOwner(), new CallbackObserver(2, new ListUpdateLambda(this, 2)));
    }
}
