package app.lineup;

import base.BaseFragment;

import callbacks.MethodReference;

import data.MatchRepository;

import databinding.RecyclerViewBinding;

import helpers.UiHelpers;

import initializers.AdapterInitializer;

import lifecycle.ViewModelLazy;

import model.MatchStage;
import model.PlayerRecord;
import model.Role;
import model.StatisticsTab;

import ui.ColumnSpanLookup;
import ui.FragmentProducer;
import ui.ObserverAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.TreeSet;

import lazy.LazyValue;

import runtime.Intrinsics;
import runtime.Reflection;

import viewbinding.ViewBindings;

import viewmodel.StatisticsViewModel;

public final class StatisticsFragment extends BaseFragment {

  public MatchRepository matchRepository;
  
  public RecyclerViewBinding binding;
  public final ViewModelLazy viewModel;
  
  public StatisticsFragment() {
    super();

    adapter = new LazyValue(new AdapterInitializer(this, 9));
    items = new ArrayList<>();

    viewModel = UiHelpers.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StatisticsViewModel.class),
        new FragmentProducer(10, this), new FragmentProducer(11, this));
  }

  public final LazyValue adapter;
  public final ArrayList items;

  @Override
  public final void onViewCreated(View view, Bundle bundle) {
    Intrinsics.checkNotNullParameter(view, "view");

    ((StatisticsViewModel) viewModel.getValue()).statistics.observe(getViewLifecycleOwner(), new ObserverAdapter(5, new MethodReference(1, this, StatisticsFragment.class, "updateView",
        "updateView(Lnet/example/android/worldkorfball/model/MatchStatistics;)V", 1)));

    // binding is set in onCreateView, which must run before this.
    RecyclerView statisticsRecyclerView = binding.recyclerView;

    // The column count is capped at 4 and is never 3; a fit of 3 falls back to 2.
    int columns = Math.min(UiHelpers.columnCount(requireContext(), 240), 4);
    if (columns == 3) {
      columns = 2;
    }
    view.getContext();

    GridLayoutManager manager = new GridLayoutManager(columns);
    manager.mSpanSizeLookup = new ColumnSpanLookup(columns, 2, this);

    statisticsRecyclerView.setLayoutManager(manager);
    statisticsRecyclerView.setAdapter((StatisticsAdapter) adapter.getValue());
  }

  /**
   * Records of one role must be adjacent in the set's order; a role that reappears later gets a
   * second headline.
   */
  public final void addRecordsWithHeadlines(ArrayList list, TreeSet set, StatisticsTab tab, int nowPlayingRecord, MatchStage matchStage) {
    Role lastRole = null;
    for (PlayerRecord record : (TreeSet<PlayerRecord>) set) {
      if (lastRole != record.role) {
        // Headlines go only before reserve groups, or before every group when the stage is
        // DEFAULT; records are added either way.
        if (record.role == Role.RESERVE || matchStage == MatchStage.DEFAULT) {
          String headlineString;
          if (tab == StatisticsTab.NOW_PLAYING) {
            if (record.role == Role.ATTACK) {
              // Attack and defense swap the two headlines every two values: 0 and 1 give attack
              // the first string, and 2 and 3 give it to defense. Negative values always leave a
              // remainder below 2.
              if ((nowPlayingRecord % 4) < 2) {
                headlineString = getString(2131820589);
              } else {
                headlineString = getString(2131820615);
              }
            } else if (record.role == Role.DEFENSE) {
              if ((nowPlayingRecord % 4) >= 2) {
                headlineString = getString(2131820589);
              } else {
                headlineString = getString(2131820615);
              }
            } else {
              headlineString = getString(2131820768);
            }
          } else {
            // This relies on Role's declaration order; reordering its constants changes each
            // role's headline.
            switch (record.role.ordinal()) {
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
          list.add(new Headline(headlineString));
        }
        lastRole = record.role;
      }
      list.add(record);
    }
  }

  @Override
  public final void onCreate(Bundle bundle) {
    // Assigned before super.onCreate, so code reached from it already sees the repository.
    matchRepository = (MatchRepository) requireHostActivity().matchRepositoryProvider.get();

    super.onCreate(bundle);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");

    View statisticsView = inflater.inflate(2131492938, container, false);
    // Must match the id looked up below, or the error names the wrong view.
    int recyclerViewId = 2131296315;
    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(statisticsView, 2131296315);
    if (recyclerView == null) {
      String missingId = statisticsView.getResources().getResourceName(recyclerViewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The layout's root must be a LinearLayout, or this cast throws.
    LinearLayout linearLayout = (LinearLayout) statisticsView;
    binding = new RecyclerViewBinding(linearLayout, recyclerView, 4);

    Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
    return linearLayout;
  }
}
