/*
 * Shows a competition's fixtures in a grid with a date header row before each new day, and lets
 * the options menu flip the sort order and filter by team name. onCreate fetches the flag and
 * time-zone services, onCreateView builds the binding, and onViewCreated resolves a zone from the
 * view model's place before observing its match list. Each emission passes through
 * ListUpdateLambda kind 0 into matches and then into refreshMatches. That method sorts, filters,
 * inserts headers and diffs the result into items, the list HeaderSpanLookup reads. countryFilter,
 * descendingOrder and matches are the state that every refresh and menu rebuild reads.
 */
package app.schedule;

import sport.model.Fixture;
import sport.model.TeamEntry;

import app.data.match.FlagResolver;
import app.data.match.TimeZoneTable;
import app.di.AppComponent;
import app.state.FragmentViewModels;
import databinding.StatisticsBinding;
import app.ui.BaseBindingFragment;
import app.ui.competition.CompetitionViewModel;
import app.util.ComponentFactory;
import app.util.CountryFilterHandler;
import app.util.OrderComparator;
import app.util.StringUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.TreeSet;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import net.calvovan.android.worldkorfball.R;

public final class MatchScheduleFragment extends BaseBindingFragment {
    /**
     * Team name to keep: a fixture stays when either side's name equals it exactly, and null shows
     * every fixture.
     */
    public String countryFilter;
    /**
     * Selects OrderComparator 6 when false and 5 when true; the sort menu item toggles it.
     */
    public boolean descendingOrder;
    public FlagResolver flagService;
    /**
     * Null until onCreateOptionsMenu runs; both menu update methods return without doing anything
     * while it is null.
     */
    public Menu optionsMenu;
    /**
     * Latest fixtures from the view model; it starts empty, so a refresh before the first emission
     * yields no rows.
     */
    public List matches;
    public TimeZoneTable timezoneService;
    /**
     * Zone resolved in onViewCreated, or null when the place has no known or valid zone;
     * ListUpdateLambda reads it to attach zones to start times.
     */
    public ZoneId zoneId;
    public StatisticsBinding binding;
    public final Lazy adapterLazy;
    /**
     * Rows currently shown, LocalDate headers and Fixture entries, replaced in place after each
     * diff.
     */
    public final ArrayList items;
    public final ViewModelLazy viewModelLazy;

    public MatchScheduleFragment() {
        ComponentFactory adapterFactory = new ComponentFactory(this, 3);
        this.matches = EmptyList.INSTANCE;
        this.adapterLazy = LazyKt.lazy(adapterFactory);
        this.items = new ArrayList<>();
        // Both providers resolve through the host activity, so the CompetitionViewModel comes from
        // the activity's store and is shared with other fragments that are scoped to it there.
        this.viewModelLazy = FragmentViewModels.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CompetitionViewModel.class), new ViewModelStoreProvider(0, this), new ViewModelStoreProvider(1, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        TimeZoneTable timezones = this.timezoneService;
        if (timezones == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timezoneService");
            throw null;
        }
        ViewModelLazy viewModelLazy = this.viewModelLazy;
        String location = ((CompetitionViewModel) viewModelLazy.getValue()).place;
        Properties zones = timezones.timeZones;
        String trimmed;
        // Trims any char at or below code 32 (space and control characters) from both ends: start
        // walks forward to the first non-blank char, then end walks backward. Example: two spaces,
        // Brno, then a tab gives start 2, end 5 and the result Brno. A place that is entirely
        // blank ends with start past end and yields an empty string.
        if (location != null) {
            // Strip leading and trailing whitespace and control characters.
            int end = location.length() - 1;
            int start = 0;
            int inWord = 0;
            while (start <= end) {
                int space;
                if (Intrinsics.compare(location.charAt(inWord == 0 ? start : end), 32) <= 0) {
                    space = 1;
                } else {
                    space = 0;
                }
                if (inWord == 0) {
                    if (space == 0) {
                        inWord = 1;
                        continue;
                    }
                    start++;
                    continue;
                }
                if (space == 0) {
                    break;
                }
                end--;
            }
            trimmed = location.subSequence(start, end + 1).toString();
            if (trimmed == null) {
                trimmed = "";
            }
        } else {
            trimmed = "";
        }
        // The normalized name is the key into the time-zone Properties; a missing key leaves the
        // zone null.
        String property = zones.getProperty(StringUtils.normalize(trimmed));
        ZoneId id;
        if (property != null) {
            // ZoneId.of throws DateTimeException for a malformed or unknown id; that case is
            // treated like a missing entry, so times are shown without a zone.
            try {
                id = ZoneId.of(property);
            } catch (DateTimeException e) {
                id = null;
            }
        } else {
            id = null;
        }
        // zoneId is set before the observer is registered, so every delivered list is handled with
        // the resolved zone.
        this.zoneId = id;
        CompetitionViewModel viewModel = (CompetitionViewModel) viewModelLazy.getValue();
        LifecycleOwner owner = getViewLifecycleOwner();
        ListUpdateLambda update = new ListUpdateLambda(this, 0);
        CallbackObserver observer = new CallbackObserver(0, update);
        // The observer is tied to the view lifecycle owner, so deliveries stop when the view is
        // destroyed and start again for a new view.
        viewModel.matches.observe(owner, observer);
        StatisticsBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The same column count goes to HeaderSpanLookup, so a header row spans exactly the full
        // width: with 2 columns, a day header takes 2 cells and each fixture takes 1.
        int columns = FragmentViewModels.spanCountFor(requireActivity(), 320);
        requireContext();
        GridLayoutManager manager = new GridLayoutManager(requireContext(), columns);
        manager.setSpanSizeLookup(new HeaderSpanLookup(columns, 0, this));
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter((MatchListAdapter) this.adapterLazy.getValue());
    }

    /**
     * Rebuilds the filter submenu from all loaded fixtures, not only the filtered ones, so other
     * teams stay selectable. A missing menu or filter item, or a filter item without a submenu,
     * leaves the menu unchanged.
     */
    public final void updateCountryMenu() {
        Menu menu = this.optionsMenu;
        if (menu == null) {
            return;
        }
        MenuItem filterItem = menu.findItem(R.id.action_filter);
        if (filterItem != null && filterItem.hasSubMenu()) {
            Menu subMenu = filterItem.getSubMenu();
            Intrinsics.checkNotNull(subMenu);
            subMenu.clear();
            Iterable iterable = this.matches;
            ArrayList list = new ArrayList<>();
            for (Fixture fixture : (Iterable<Fixture>) iterable) {
                // Either side may be null, and only the teams that are present are collected.
                TeamEntry[] teams = {fixture.team1, fixture.team2};
                ArrayList teamList = new ArrayList<>();
                for (int i = 0; i < 2; i++) {
                    TeamEntry team = teams[i];
                    if (team != null) {
                        teamList.add(team);
                    }
                }
                list.addAll(teamList);
            }
            OrderComparator comparator = new OrderComparator(7);
            // The TreeSet keeps one entry for each group of teams the comparator rates equal and
            // fixes the submenu order. For example, fixtures A–B and B–C give items A, B and C
            // when the two B entries compare equal.
            TreeSet set = new TreeSet<>(comparator);
            CollectionsKt.toCollection(list, set);
            for (TeamEntry team : (TreeSet<TeamEntry>) set) {
                Menu subMenu1 = filterItem.getSubMenu();
                Intrinsics.checkNotNull(subMenu1);
                MenuItem countryItem = subMenu1.add(team.name);
                FlagResolver flagResolver = this.flagService;
                if (flagResolver == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("flagService");
                    throw null;
                }
                countryItem.setIcon(flagResolver.resolveFlagResource(team.countryCode, "large_flag_"));
                // Each menu item gets its own handler that holds this fragment and the team the
                // item stands for.
                CountryFilterHandler handler = new CountryFilterHandler(this, 1, team);
                countryItem.setOnMenuItemClickListener(new MenuItemClickListener(handler));
            }
        }
    }

    /**
     * Exactly one of the filter and clear-filter items is visible: the filter item while
     * countryFilter is null, the clear item once a team is chosen.
     */
    public final void updateMenuVisibility() {
        Menu menu = this.optionsMenu;
        if (menu == null) {
            return;
        }
        MenuItem filterItem = menu.findItem(R.id.action_filter);
        boolean visible = false;
        if (filterItem != null) {
            filterItem.setVisible(this.countryFilter == null);
        }
        MenuItem clearItem = menu.findItem(R.id.action_clear_filter);
        if (clearItem != null) {
            clearItem.setVisible(this.countryFilter != null ? true : visible);
        }
    }

    public final void refreshMatches() {
        ArrayList rows = new ArrayList<>();
        // Sorting happens before filtering and header insertion, so headers follow the sorted
        // order.
        Iterable iterable = CollectionsKt.sortedWith(this.matches, this.descendingOrder ? new OrderComparator(5) : new OrderComparator(6));
        String filter = this.countryFilter;
        ArrayList filtered = new ArrayList<>();
        Iterator iterator = iterable.iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            String team2Name = null;
            if (!hasNext) {
                break;
            }
            Object entry;
            Object kept = entry = iterator.next();
            Fixture fixture = (Fixture) entry;
            // Intrinsics.areEqual compares null-safely, so a fixture without team1 can still match
            // through team2.
            if (filter != null) {
                TeamEntry team1 = fixture.team1;
                if (!Intrinsics.areEqual(team1 != null ? team1.name : null, filter)) {
                    TeamEntry team2 = fixture.team2;
                    if (team2 != null) {
                        team2Name = team2.name;
                    }
                    if (!Intrinsics.areEqual(team2Name, filter)) {
                        continue;
                    }
                }
            }
            filtered.add(kept);
        }
        // Insert a date header row before the first match of each day.
        LocalDate lastDate = null;
        // A header is added whenever a fixture's day differs from the day of the last header; a
        // fixture with no start time gets no header and leaves lastDate unchanged. Example: Mon
        // 10:00, Mon 14:00, Tue 09:00 gives the rows Mon, f1, f2, Tue, f3.
        for (Fixture fixture : (ArrayList<Fixture>) filtered) {
            LocalDateTime startTime = fixture.startTime;
            LocalDate day;
            if (startTime != null) {
                day = startTime.toLocalDate();
            } else {
                day = null;
            }
            if (day != null && !Intrinsics.areEqual(lastDate, day)) {
                rows.add(day);
                lastDate = day;
            }
            rows.add(fixture);
        }
        ArrayList items;
        // The diff reads items while it still holds the previous rows; only after that is items
        // refilled in place.
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffCallback((List) (items = this.items), rows, 0));
        items.clear();
        items.addAll(rows);
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Checked before dispatching: canScrollVertically(-1) is false when the list is at the
        // top, and in that case it is scrolled back to position 0 afterwards so rows inserted
        // above stay in view.
        boolean atTop = !binding.recyclerView.canScrollVertically(-1);
        diff.dispatchUpdatesTo((MatchListAdapter) this.adapterLazy.getValue());
        if (atTop) {
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.recyclerView.scrollToPosition(0);
        }
        // Menu state depends on countryFilter and matches, so it is refreshed after every rebuild.
        updateMenuVisibility();
        updateCountryMenu();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The services are fetched before super.onCreate, so they are already set for everything
        // that runs from there on.
        AppComponent appComponent = getComponent();
        this.flagService = (FlagResolver) appComponent.flagResolverProvider.get();
        this.timezoneService = (TimeZoneTable) appComponent.timeZoneTableProvider.get();
        enableOptionsMenu();
        super.onCreate(bundle);
    }

    /**
     * Lets the fragment add its sort and filter items to the options menu.
     */
    public final void enableOptionsMenu() {
        setHasOptionsMenu(true);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        inflater.inflate(R.menu.menu_matches, menu);
        // Kept so that later refreshes can update item visibility and the team list; both run now
        // in case matches arrived before the menu existed.
        this.optionsMenu = menu;
        updateMenuVisibility();
        updateCountryMenu();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.active_fragment_list, group, false);
        // The RecyclerView is looked up under R.id.MatchNumber; a layout without it fails at once
        // with a NullPointerException naming that id.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.MatchNumber);
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(R.id.MatchNumber);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LinearLayout layout;
        this.binding = new StatisticsBinding(layout = (LinearLayout) view, recyclerView, 0);
        Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
        return layout;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        boolean handled = true;
        // Returns false for items it does not handle, so the framework can pass them on; sort and
        // clear both rebuild the rows straight away.
        if (itemId != R.id.action_clear_filter) {
            if (itemId != R.id.action_sort) {
                handled = false;
            } else {
                this.descendingOrder ^= true;
                refreshMatches();
            }
        } else {
            this.countryFilter = null;
            refreshMatches();
        }
        return handled;
    }
}
