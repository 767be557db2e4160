/*
 * Shows a match's statistics as a grid of player rows under section headers. onCreate takes the
 * repository and picture loader from the component, and onCreateView inflates the layout and fills
 * binding. onViewCreated then observes the view model's statistics and gives the recycler view a
 * grid layout and the lazily built adapter. addRecordsWithHeadlines turns a sorted player set into
 * the mixed list of headers and players that such an adapter shows.
 */
package app.lineup;

import app.ui.BaseBindingFragment;

import app.match.MatchUpdateCallback;

import app.data.match.MatchRepository;
import app.data.match.PlayerPictureLoader;

import databinding.StatisticsBinding;

import app.state.FragmentViewModels;

import kotlin.LazyKt;

import androidx.lifecycle.ViewModelLazy;

import sport.model.ScoringRules;
import sport.model.Player;
import sport.model.PlayerPosition;
import sport.model.MatchStatus;

import app.schedule.HeaderSpanLookup;
import app.schedule.ViewModelStoreProvider;
import app.schedule.CallbackObserver;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.TreeSet;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.viewbinding.ViewBindings;

import app.match.live.MatchViewModel;

public final class StatisticsFragment extends BaseBindingFragment {

  public MatchRepository matchRepository;
  public PlayerPictureLoader playerService;
  
  public StatisticsBinding binding;
  public final ViewModelLazy viewModel;
  
  public StatisticsFragment() {
    super();

    // items is final and is passed to the adapter by reference. The adapter is built only on its
    // first getValue and captures playerService at that moment, so it must not be resolved before
    // onCreate has assigned the loader.
    items = new ArrayList<>();
    adapter = LazyKt.lazy(() -> new LineupAdapter(items, this, this.playerService));

    viewModel = FragmentViewModels.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MatchViewModel.class),
        new ViewModelStoreProvider(10, this), new ViewModelStoreProvider(11, this));
  }

  public final Lazy<LineupAdapter> adapter;
  public final ArrayList items;

  @Override
  public final void onViewCreated(View view, Bundle bundle) {
    Intrinsics.checkNotNullParameter(view, "view");

    ((MatchViewModel) viewModel.getValue()).statistics.observe(getViewLifecycleOwner(), new CallbackObserver(5, new MatchUpdateCallback(1, this, StatisticsFragment.class, "updateView",
        "updateView(Lnet/example/android/worldkorfball/model/MatchStatistics;)V", 1)));

    RecyclerView statisticsRecyclerView = binding.recyclerView;

    // The grid has at most four columns, and three is lowered to two: a count of 5 gives 4, 3
    // gives 2, and 2 stays 2.
    int columns = Math.min(FragmentViewModels.spanCountFor(requireContext(), 240), 4);
    if (columns == 3) {
      columns = 2;
    }
    view.getContext();

    GridLayoutManager manager = new GridLayoutManager(view.getContext(), columns);
    manager.setSpanSizeLookup(new HeaderSpanLookup(columns, 2, this));

    statisticsRecyclerView.setLayoutManager(manager);
    statisticsRecyclerView.setAdapter((LineupAdapter) adapter.getValue());
  }

  /**
   * Walks set in its own iteration order and appends every player to list. Before a player whose
   * position differs from the previous one, it adds a SectionItem, but only when that position is
   * RESERVE or matchStage is DEFAULT. lastRole moves on even when no header is written, so each
   * run of equal positions gets at most one header. Players fall under a single header only if the
   * set's ordering keeps equal positions together.
   */
  public final void addRecordsWithHeadlines(ArrayList list, TreeSet set, MatchStatus tab, int nowPlayingRecord, ScoringRules matchStage) {
    PlayerPosition lastRole = null;
    for (Player record : (TreeSet<Player>) set) {
      if (lastRole != record.position) {
        if (record.position == PlayerPosition.RESERVE || matchStage == ScoringRules.DEFAULT) {
          String headlineString;
          if (tab == MatchStatus.NOW_PLAYING) {
            if (record.position == PlayerPosition.ATTACK) {
              // On the now-playing tab the attack and defense headers swap every two values of
              // nowPlayingRecord. A remainder of 0 or 1 (mod 4) gives attack the first string and
              // defense the second; 2 or 3 reverses them, so 6 % 4 = 2 swaps them. A negative
              // value yields a negative remainder, which counts as below 2.
              if ((nowPlayingRecord % 4) < 2) {
                headlineString = getString(2131820589);
              } else {
                headlineString = getString(2131820615);
              }
            } else if (record.position == PlayerPosition.DEFENSE) {
              if ((nowPlayingRecord % 4) >= 2) {
                headlineString = getString(2131820589);
              } else {
                headlineString = getString(2131820615);
              }
            } else {
              headlineString = getString(2131820768);
            }
          } else {
            // This relies on PlayerPosition's declaration order; reordering it changes each
            // role's headline.
            switch (record.position.ordinal()) {
              case 0:
                headlineString = getString(2131820635);
                break;
              case 1:
                headlineString = getString(2131820636);
                break;
              default:
                headlineString = getString(2131820768);
            }
          }
          list.add(new SectionItem(headlineString));
        }
        lastRole = record.position;
      }
      list.add(record);
    }
  }

  @Override
  public final void onCreate(Bundle bundle) {
    matchRepository = (MatchRepository) getComponent().matchRepositoryProvider.get();
    playerService = (PlayerPictureLoader) getComponent().playerPictureLoaderProvider.get();

    super.onCreate(bundle);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");

    View statisticsView = inflater.inflate(2131492938, container, false);
    int recyclerViewId = 2131296315;
    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(statisticsView, 2131296315);
    // Fails at once, naming the resource, when the layout lacks the recycler view, instead of
    // building a binding that holds a null view.
    if (recyclerView == null) {
      String missingId = statisticsView.getResources().getResourceName(recyclerViewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    LinearLayout linearLayout = (LinearLayout) statisticsView;
    binding = new StatisticsBinding(linearLayout, recyclerView, 4);

    Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
    return linearLayout;
  }
}
