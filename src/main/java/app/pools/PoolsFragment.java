/*
 * Shows the competition's pools in a vertical list. onCreate fetches the flag resolver,
 * onCreateView attaches the adapter, and onViewCreated observes the shared CompetitionViewModel.
 * Each update runs ListUpdateLambda kind 1 with this fragment, which reaches the public pools
 * list.
 */
package app.pools;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.match.FlagResolver;
import app.schedule.CallbackObserver;
import app.schedule.ListUpdateLambda;
import app.schedule.ViewModelStoreProvider;
import app.state.FragmentViewModels;
import app.ui.BaseBindingFragment;
import app.ui.competition.CompetitionViewModel;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import net.calvovan.android.worldkorfball.R;

/**
 * The pools tab of the competition screen: the standings of each pool.
 */
public final class PoolsFragment extends BaseBindingFragment {
    // The adapter's list of pools.
    public final ArrayList pools = new ArrayList<>();
    public FlagResolver flagService;
    /**
     * The adapter reads flagService when it is first built, which happens in onCreateView, after
     * onCreate has set the field. Building it earlier would hand the adapter a null resolver.
     */
    public final Lazy adapterLazy = LazyKt.lazy(() -> new PoolsAdapter(pools, flagService));
    /**
     * Suppliers 2 and 3 choose the store and factory; the view model is resolved on the first
     * getValue, in onViewCreated.
     */
    public final ViewModelLazy viewModelLazy = FragmentViewModels.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(CompetitionViewModel.class), new ViewModelStoreProvider(2, this), new ViewModelStoreProvider(3, this));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        flagService = (FlagResolver) getComponent().flagResolverProvider.get();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.active_fragment_list, container, false);
        RecyclerView list = view.findViewById(R.id.MatchNumber);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The first getValue here creates the adapter over the shared pools list.
        list.setAdapter((PoolsAdapter) adapterLazy.getValue());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        CompetitionViewModel viewModel = (CompetitionViewModel) viewModelLazy.getValue();
        // Observing with the view lifecycle owner ends updates when the view is destroyed. When
        // the view is recreated, the latest competition is delivered again.
        viewModel.competitionLiveData.observe(getViewLifecycleOwner(), new CallbackObserver(1, new ListUpdateLambda(this, 1)));
    }
}
