/*
 * Drives the competition screen against a local test server that is started for each test. It
 * covers the schedule tab with its day headers, sorting, team filtering, reloading and opening a
 * match, as well as the pools and ranking tabs and the error dialog. Each test opens the activity
 * with the extras the competition list sends, then waits on Screens.waitFor until fragments, items
 * and rows exist, because loading happens asynchronously. Competition 2104 supplies four fixtures
 * on separate days, 2101 supplies the standings, and an unknown id makes the load fail.
 */
package net.calvovan.android.worldkorfball.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.TableLayout;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.pools.PoolsFragment;
import app.ranking.RankingFragment;
import app.schedule.MatchScheduleFragment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import net.calvovan.android.worldkorfball.R;
import net.calvovan.android.worldkorfball.TestServer;
import net.calvovan.android.worldkorfball.ui.competition.CompetitionActivity;
import net.calvovan.android.worldkorfball.ui.match.MatchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.ApiServer;
import sport.model.Fixture;
import sport.model.Pool;

@RunWith(RobolectricTestRunner.class)
public class CompetitionActivityTest {
    /**
     * Prefix of the extra keys the activity reads for its title, subtitle, id and place.
     */
    private static final String EXTRA = "net.example.android.worldkorfball.ui.competition.";
    /**
     * A new server for each test; tests read and rewrite its data files through dataDir().
     */
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = TestServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens a competition as the competition list does. */
    private static CompetitionActivity open(int id, String place) {
        // Title and subtitle go straight to the action bar, and CompetitionId selects which data
        // the server returns.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setClassName("net.calvovan.android.worldkorfball", CompetitionActivity.class.getName())
                .putExtra(EXTRA + "Title", "Cup " + id)
                .putExtra(EXTRA + "Subtitle", "Some days, " + place)
                .putExtra(EXTRA + "CompetitionId", id)
                .putExtra(EXTRA + "Place", place);
        // setup() takes the activity through create, start and resume, so its fragments get
        // attached.
        return Robolectric.buildActivity(CompetitionActivity.class, intent).setup().get();
    }

    /**
     * Polls until a fragment of the given type is attached and has a view. The result of waitFor
     * is not checked here; instead the assertion on found reports a timeout with the fragment's
     * class name.
     */
    private static <T extends Fragment> T tab(CompetitionActivity activity, Class<T> type) throws Exception {
        List<T> found = new ArrayList<>();
        Screens.waitFor(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    found.add(type.cast(fragment));
                    return true;
                }
            }
            return false;
        });
        assertTrue("tab " + type.getSimpleName(), !found.isEmpty());
        return found.get(0);
    }

    /**
     * The schedule counts as ready only when items are loaded and the RecyclerView has laid out at
     * least one row.
     */
    private static MatchScheduleFragment schedule(CompetitionActivity activity) throws Exception {
        MatchScheduleFragment fragment = tab(activity, MatchScheduleFragment.class);
        assertTrue(Screens.waitFor(() -> !fragment.items.isEmpty()
                && fragment.binding.recyclerView.getChildCount() > 0));
        return fragment;
    }

    /**
     * Skips the LocalDate day headers that sit between the fixtures.
     */
    private static List<Integer> fixtureIds(MatchScheduleFragment fragment) {
        List<Integer> ids = new ArrayList<>();
        for (Object item : fragment.items) {
            if (item instanceof Fixture) {
                ids.add(((Fixture) item).id);
            }
        }
        return ids;
    }

    /** The row at the position, scrolled into view. */
    private static View row(RecyclerView list, int position) throws Exception {
        // RecyclerView creates view holders only for rows near the visible window, so the row is
        // scrolled to and its holder is polled for before use.
        list.scrollToPosition(position);
        Screens.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theScheduleShowsFixturesUnderDayHeaders() throws Exception {
        CompetitionActivity activity = open(2104, "Netherlands");
        assertEquals("Cup 2104", activity.getSupportActionBar().getTitle().toString());
        assertEquals("Some days, Netherlands", activity.getSupportActionBar().getSubtitle().toString());
        MatchScheduleFragment fragment = schedule(activity);

        // Earliest first, each fixture below the header of its day, times in the venue's zone.
        assertEquals(LocalDate.of(2026, 12, 14), fragment.items.get(0));
        // Four fixtures on four days give eight items: a header at each even index and fixtures at
        // 1, 3, 5 and 7.
        assertEquals(8, fragment.items.size());
        assertEquals(List.of(31101, 31102, 31103, 31104), fixtureIds(fragment));
        Fixture first = (Fixture) fragment.items.get(1);
        // Competition 2104 takes place in the Netherlands, so the start time carries the Amsterdam
        // zone.
        assertEquals(ZoneId.of("Europe/Amsterdam"), first.zonedStart.getZone());

        // Collects every text shown in the list's laid-out rows.
        List<String> texts = Screens.texts(fragment.binding.recyclerView, new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("Czech Republic"));
        // A finished fixture shows its score, a scheduled one none; one without teams its venue.
        Fixture scheduled = (Fixture) fragment.items.get(5);
        assertEquals(31103, scheduled.id);
        RecyclerView list = fragment.binding.recyclerView;
        List<String> scheduledTexts = Screens.texts(row(list, 5), new ArrayList<>());
        assertTrue(scheduledTexts.toString(), scheduledTexts.contains("Germany"));
        // The scheduled fixture's row must not show its 0 score.
        assertTrue(scheduledTexts.toString(), !scheduledTexts.contains("0"));
        // Row 7 is fixture 31104, the one without teams.
        List<String> venueTexts = Screens.texts(row(list, 7), new ArrayList<>());
        assertTrue(venueTexts.toString(), venueTexts.contains("Sportcampus Zuiderpark"));
    }

    @Test
    public void sortReversesTheSchedule() throws Exception {
        CompetitionActivity activity = open(2104, "Netherlands");
        MatchScheduleFragment fragment = schedule(activity);

        // Sorting flips both the fixtures and the headers, so the last day's header moves to index
        // 0.
        shadowOf(activity).clickMenuItem(R.id.action_sort);
        assertEquals(List.of(31104, 31103, 31102, 31101), fixtureIds(fragment));
        assertEquals(LocalDate.of(2026, 12, 20), fragment.items.get(0));
    }

    @Test
    public void filteringByATeamKeepsItsFixturesAndClearRestoresThem() throws Exception {
        CompetitionActivity activity = open(2104, "Netherlands");
        MatchScheduleFragment fragment = schedule(activity);
        // The filter submenu lives in the fragment's options menu, which exists only once the menu
        // has been created.
        assertTrue(Screens.waitFor(() -> fragment.optionsMenu != null));

        SubMenu teams = fragment.optionsMenu.findItem(R.id.action_filter).getSubMenu();
        List<String> names = new ArrayList<>();
        MenuItem netherlands = null;
        for (int i = 0; i < teams.size(); i++) {
            names.add(teams.getItem(i).getTitle().toString());
            if ("Netherlands".contentEquals(teams.getItem(i).getTitle())) {
                netherlands = teams.getItem(i);
            }
        }
        // Each team once, in name order.
        assertEquals(List.of("Belgium", "Chinese Taipei", "Czech Republic", "Germany", "Netherlands"), names);
        ((MenuItemImpl) netherlands).invoke();
        // Only the fixtures involving the Netherlands remain.
        assertEquals(List.of(31101, 31103), fixtureIds(fragment));
        // The clear item is shown while a filter is active.
        assertTrue(fragment.optionsMenu.findItem(R.id.action_clear_filter).isVisible());

        shadowOf(activity).clickMenuItem(R.id.action_clear_filter);
        // Clearing resets countryFilter to null and brings back all four fixtures.
        assertNull(fragment.countryFilter);
        assertEquals(List.of(31101, 31102, 31103, 31104), fixtureIds(fragment));
    }

    @Test
    public void poolsAndRankingShowTheStandings() throws Exception {
        // Competition 2101 has two pools, and the second one holds three teams.
        CompetitionActivity activity = open(2101, "Chinese Taipei");
        PoolsFragment pools = tab(activity, PoolsFragment.class);
        assertTrue(Screens.waitFor(() -> pools.pools.size() == 2));
        assertEquals("Pool A", ((Pool) pools.pools.get(0)).name);
        assertEquals(3, ((Pool) pools.pools.get(1)).teams.size());
        // The model can be set before the pool views are bound, so the test also waits for the
        // text itself.
        assertTrue(Screens.waitFor(() -> Screens.texts(pools.getView(), new ArrayList<>()).contains("Pool A")));

        RankingFragment ranking = tab(activity, RankingFragment.class);
        TableLayout table = (TableLayout) ranking.binding.rankingTable;
        // The ranking table is complete once it has six rows.
        assertTrue(Screens.waitFor(() -> table.getChildCount() == 6));
        List<String> texts = Screens.texts(table.getChildAt(0), new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("Netherlands"));
        // Some entries have a place, so the column shows; one without keeps its width.
        assertEquals(View.VISIBLE, table.getChildAt(0).findViewById(R.id.note).getVisibility());
        assertEquals(View.INVISIBLE, table.getChildAt(5).findViewById(R.id.note).getVisibility());
    }

    @Test
    public void reloadLoadsTheScheduleAfresh() throws Exception {
        CompetitionActivity activity = open(2104, "Netherlands");
        MatchScheduleFragment fragment = schedule(activity);
        // The schedule file in the server's data directory is edited in place, so the next fetch
        // returns the new content.
        Path matches = server.dataDir().resolve("matches.json");
        String json = new String(Files.readAllBytes(matches), StandardCharsets.UTF_8);
        // The live fixture 31102 keeps its teams and changes only its score, 2 to 3.
        Files.write(matches, json.replace("\"Netherlands\"", "\"Holland\"").replace("\"home_score\": 2,", "\"home_score\": 3,")
                .getBytes(StandardCharsets.UTF_8));

        // Reload fetches again instead of reusing the loaded schedule, so the first fixture's home
        // team then reads Holland.
        shadowOf(activity).clickMenuItem(R.id.reload);
        assertTrue(Screens.waitFor(() -> "Holland".equals(((Fixture) fragment.items.get(1)).team1.name)));
        RecyclerView list = fragment.binding.recyclerView;
        // Row 3 is the live fixture 31102, and its row must come to show the new home score 3.
        list.scrollToPosition(3);
        assertTrue(Screens.waitFor(() -> list.findViewHolderForAdapterPosition(3) != null
                && Screens.texts(list.findViewHolderForAdapterPosition(3).itemView, new ArrayList<>()).contains("3")));
    }

    @Test
    public void aLoadErrorShowsTheRetryDialog() throws Exception {
        // No competition 9999 exists on the test server, so loading fails.
        CompetitionActivity activity = open(9999, "Netherlands");
        assertTrue(Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.button_retry),
                dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        // Retry starts a new load, which fails again and shows a new dialog, so the latest dialog
        // changes.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertTrue(Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog));
    }

    @Test
    public void aTapOnAFixtureOpensTheMatch() throws Exception {
        CompetitionActivity activity = open(2104, "Netherlands");
        MatchScheduleFragment fragment = schedule(activity);
        RecyclerView list = fragment.binding.recyclerView;
        // Row 1 is fixture 31101, right below the first day header.
        row(list, 1).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(MatchActivity.class.getName(), intent.getComponent().getClassName());
        // The fixture travels as a Parcelable extra under the match screen's key prefix, along
        // with the competition title.
        Fixture match = intent.getParcelableExtra("net.example.android.worldkorfball.ui.match.Match");
        assertEquals(31101, match.id);
        assertEquals("Cup 2104", intent.getStringExtra("net.example.android.worldkorfball.ui.match.Title"));

        // A fixture without teams opens nothing.
        row(list, 7).performClick();
        // getNextStartedActivity removes the intent it returns, so null here means the second
        // click started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
