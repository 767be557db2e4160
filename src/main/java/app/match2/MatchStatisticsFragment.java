/*
 * Fragment showing a match's players in a vertical RecyclerView backed by MatchListAdapter.
 * onCreate takes the picture loader from the component, onCreateView inflates the layout into a
 * StatisticsBinding, and onViewCreated subscribes to MatchViewModel's statistics and attaches the
 * adapter. The adapter and view model are both created on first getValue, so they read fields that
 * earlier callbacks have already set.
 */
package app.match2;

import app.data.match.PlayerPictureLoader;

import app.match.MatchUpdateCallback;

import app.match.live.MatchViewModel;

import app.schedule.CallbackObserver;
import app.schedule.ViewModelStoreProvider;

import app.ui.BaseBindingFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import databinding.StatisticsBinding;

import app.state.FragmentViewModels;

import kotlin.Lazy;

import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

public final class MatchStatisticsFragment extends BaseBindingFragment {

	/**
	 * Built lazily because statisticsList is declared below and playerService is set only in
	 * onCreate; constructing the adapter during field initialization would pass it null for both.
	 */
	public final Lazy<MatchListAdapter> adapterProvider = LazyKt.lazy(() -> new MatchListAdapter(this.statisticsList, this.playerService, this));
	public final ArrayList statisticsList = new ArrayList();
	public final ViewModelLazy viewModel = FragmentViewModels.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MatchViewModel.class),
			new ViewModelStoreProvider(0, this),
			new ViewModelStoreProvider(1, this));
	public PlayerPictureLoader playerService;
	public StatisticsBinding binding;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must run before onViewCreated first reads adapterProvider, since the adapter keeps
		// whatever loader this field holds at that moment.
		playerService = (PlayerPictureLoader) getComponent().playerPictureLoaderProvider.get();
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		View v = inflater.inflate(2131492944, container, false);
		RecyclerView list = ViewBindings.findChildViewById(v, 2131296350);
		if (list == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(2131296350)));
		}
		LinearLayout layout = (LinearLayout) v;
		binding = new StatisticsBinding(layout, list, 5);
		Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
		return layout;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		// refresh the view whenever the match statistics change
		((MatchViewModel) viewModel.getValue()).statistics.observe(getViewLifecycleOwner(),
				new CallbackObserver(7, new MatchUpdateCallback(
						1, this, MatchStatisticsFragment.class,
						"updateView",
						"updateView(Lnet/example/android/worldkorfball/model/MatchStatistics;)V", 3)));
		// onCreateView must have run first; otherwise the binding is null and an
		// uninitialized-property exception is thrown.
		StatisticsBinding b = binding;
		if (b == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		b.list.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL,false));
		// The same adapter instance is reused when the view is recreated, because adapterProvider
		// builds it only once.
		b.list.setAdapter((MatchListAdapter)adapterProvider.getValue());
	}
}
