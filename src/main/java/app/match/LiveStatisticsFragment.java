/*
 * Shows the live match's events in a vertical list. onCreate takes the settings service, and
 * onCreateView inflates the list layout and wraps it in a binding. onViewCreated then attaches the
 * lazily built adapter and observes the shared MatchViewModel's statistics for the view's
 * lifetime. Each update goes to a MatchUpdateCallback that receives this fragment, so it can reach
 * the public fields.
 */
package app.match;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.data.match.EventParser;
import app.data.match.SettingsService;
import app.match.live.MatchViewModel;
import app.schedule.CallbackObserver;
import app.schedule.ViewModelStoreProvider;
import app.state.FragmentViewModels;
import app.ui.BaseBindingFragment;

import databinding.StatisticsBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import net.calvovan.android.worldkorfball.R;

/**
 * The events tab of the match screen: the match's events as a ticker. After the first load, new
 * events play the notification sound and vibrate as the settings say (MatchUpdateCallback kind 0).
 */
public final class LiveStatisticsFragment extends BaseBindingFragment {
    /**
     * The adapter's own list, replaced on each update.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * The adapter gets the same items list object, not a copy. It is built on the first getValue
     * in onViewCreated, so getResources is only called once the fragment is attached.
     */
    public final Lazy<MatchEventsAdapter> adapter = LazyKt.lazy(() ->
            new MatchEventsAdapter(new EventParser(), this.items, getResources().getDisplayMetrics().density));
    /**
     * Suppliers 0 and 1 choose the store and factory this fragment uses; the view model is
     * resolved on the first getValue, in onViewCreated.
     */
    public final ViewModelLazy viewModel = FragmentViewModels.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MatchViewModel.class),
            new ViewModelStoreProvider(0, this), new ViewModelStoreProvider(1, this));
    /**
     * Set after the first update, so that the first load stays silent.
     */
    public boolean initialized;
    public SettingsService settingsService;
    public StatisticsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the service is already set during any work the base
        // class does there.
        settingsService = (SettingsService) getComponent().settingsServiceProvider.get();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.match_list, container, false);
        // Finds the list by lineupList inside match_list and hands it, together with the root, to
        // the binding that onViewCreated reads.
        binding = new StatisticsBinding(root, (RecyclerView) root.findViewById(R.id.lineupList), 0);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        binding.recyclerView.setAdapter(adapter.getValue());
        ((MatchViewModel) viewModel.getValue()).statistics.observe(getViewLifecycleOwner(),
                new CallbackObserver(0, new MatchUpdateCallback(0, this)));
    }
}
