/*
 * Checks the match screen against a new test server for each test. It covers the finished match's
 * header and its four pager tabs, the periodic refresh of the live match with a vibration on a new
 * event, and the delay preference that holds fetched data back. It also covers the menu links, the
 * retry dialog and opening a player. Matches are opened with a bare Fixture, as the schedule would
 * pass it, so everything shown comes from the server's statistics read through the activity's view
 * model. Time moves forward through ShadowLooper, and addEvent rewrites the server's matches.json
 * between refreshes to make a new event appear.
 */
package net.calvovan.android.worldkorfball.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.VibratorManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.lineup.StatisticsFragment;
import app.match.LiveStatisticsFragment;
import app.match2.MatchStatisticsFragment;
import app.teamstatistics.TeamStatisticsFragment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.calvovan.android.worldkorfball.R;
import net.calvovan.android.worldkorfball.TestServer;
import net.calvovan.android.worldkorfball.ui.match.MatchActivity;
import net.calvovan.android.worldkorfball.ui.player.PlayerActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import server.ApiServer;
import sport.model.Fixture;
import sport.model.MatchStatistics;
import sport.model.MatchStatus;
import sport.model.Player;
import sport.model.TeamEntry;

@RunWith(RobolectricTestRunner.class)
public class MatchActivityTest {
    /**
     * Prefix of the extra keys that MatchActivity reads.
     */
    private static final String EXTRA = "net.example.android.worldkorfball.ui.match.";
    /** The finished match of the stub data (Netherlands 4 - 2 Belgium) and the live one (Belgium - Chinese Taipei). */
    private static final int FINISHED = 31001;
    private static final int LIVE = 31102;
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = TestServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens a match as a tap in the schedule does. */
    private static MatchActivity open(int id, String team1, String team2) {
        // The status is SCHEDULED and both scores are 0 even for the finished match, so the
        // header's values can only come from the loaded statistics.
        Fixture fixture = new Fixture(id, "Hall", LocalDateTime.of(2026, 12, 16, 14, 0),
                new TeamEntry(1, 0, team1, team1), new TeamEntry(2, 0, team2, team2), 1, MatchStatus.SCHEDULED);
        // Title and Subtitle go to the action bar.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchActivity.class)
                .putExtra(EXTRA + "Match", fixture).putExtra(EXTRA + "Title", "Cup").putExtra(EXTRA + "Subtitle", "Hall");
        return Robolectric.buildActivity(MatchActivity.class, intent).setup().get();
    }

    private static MatchStatistics statistics(MatchActivity activity) {
        // Null until the first load finishes, which is why tests poll on it.
        return activity.getViewModel().statistics.getValue();
    }

    /** Shows the page and returns its fragment once its view exists. */
    private static <T extends Fragment> T page(MatchActivity activity, int index, Class<T> type) throws Exception {
        ((ViewPager2) activity.findViewById(R.id.viewPager)).setCurrentItem(index, false);
        List<T> found = new ArrayList<>();
        // The page's fragment can be created after the current item is set, so the lookup is
        // polled.
        assertTrue(Screens.waitFor(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    found.add(type.cast(fragment));
                    return true;
                }
            }
            return false;
        }));
        return found.get(0);
    }

    private static List<String> texts(View view) {
        // Lets pending main-thread work, such as binding rows, run before the texts are read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return Screens.texts(view, new ArrayList<>());
    }

    /** Adds a time-out of the home team to the live match in the server's data. */
    private void addEvent() throws Exception {
        Path file = server.dataDir().resolve("matches.json");
        JSONArray matches = new JSONArray(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
        for (int i = 0; i < matches.length(); i++) {
            JSONObject match = matches.getJSONObject(i);
            // Only the live match gets the new comment: minute 30, under a new details key "30".
            if (match.getInt("ID") == LIVE) {
                match.getJSONObject("details").put("30", new JSONArray().put(new JSONObject()
                        .put("time", 30).put("second", 0).put("type", "comment").put("comment", "Time-out 2 for Belgium")));
            }
        }
        // Rewrites the whole file, so the next fetch returns eight events instead of seven.
        Files.write(file, matches.toString().getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void finishedMatchShowsHeaderAndFourTabs() throws Exception {
        MatchActivity activity = open(FINISHED, "Netherlands", "Belgium");
        assertTrue(Screens.waitFor(() -> statistics(activity) != null));
        // The header view, found by id, must show the status, both team names and the 4 - 2 score.
        List<String> header = texts(activity.findViewById(0x7f09010e));
        assertTrue(header.toString(), header.contains("Finished") && header.contains("Netherlands") && header.contains("4")
                && header.contains("Belgium") && header.contains("2"));
        assertEquals("Cup", activity.getSupportActionBar().getTitle());
        assertEquals("Hall", activity.getSupportActionBar().getSubtitle());

        LiveStatisticsFragment events = page(activity, 1, LiveStatisticsFragment.class);
        // Each event in the statistics becomes exactly one item in this list.
        assertEquals(statistics(activity).events.size(), events.items.size());
        assertTrue(texts(events.getView()).size() > 0);

        // The tab order is 0 lineups, 1 events, 2 scorers and 3 team statistics.
        StatisticsFragment lineups = page(activity, 0, StatisticsFragment.class);
        List<String> lineupTexts = texts(lineups.getView());
        assertTrue(lineupTexts.toString(), lineupTexts.contains("Netherlands"));
        // The lineups of both teams together make more than ten items.
        assertTrue(lineups.items.size() > 10);

        MatchStatisticsFragment scorers = page(activity, 2, MatchStatisticsFragment.class);
        assertTrue(scorers.statisticsList.size() > 0);
        assertTrue(texts(scorers.getView()).size() > 0);

        TeamStatisticsFragment team = page(activity, 3, TeamStatisticsFragment.class);
        // Runs queued work so the goal fields are bound before they are read.
        ShadowLooper.idleMainLooper();
        assertEquals("4", team.binding.homeGoals.getText().toString());
        assertEquals("2", team.binding.awayGoals.getText().toString());
    }

    @Test
    public void liveMatchRefreshesAfterTheIntervalAndVibratesOnANewEvent() throws Exception {
        // Refresh interval 10 with vibration on; the test advances the clock 10 seconds below, so
        // the interval is taken in seconds.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("lifeStatistics_refreshInterval", "10").putBoolean("liveStatistics_vibrate", true).commit();
        MatchActivity activity = open(LIVE, "Belgium", "Chinese Taipei");
        LiveStatisticsFragment events = page(activity, 1, LiveStatisticsFragment.class);
        assertTrue(Screens.waitFor(() -> events.items.size() == 7));
        assertTrue((activity.getWindow().getAttributes().flags & 0x80) != 0);
        VibratorManager vibrators = activity.getSystemService(VibratorManager.class);
        // Nothing has vibrated after the first load.
        assertEquals(0, shadowOf(vibrators.getDefaultVibrator()).getMilliseconds());
        addEvent();

        // Advancing the main looper by 10 seconds fires the periodic refresh, which fetches the
        // added event.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(Screens.waitFor(() -> events.items.size() == 8));
        // The new event made the device vibrate for 300 ms.
        assertEquals(300, shadowOf(vibrators.getDefaultVibrator()).getMilliseconds());
    }

    @Test
    public void delaySettingHoldsNewDataBack() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("lifeStatistics_refreshInterval", "10").putString("liveStatistics_delay", "5").commit();
        MatchActivity activity = open(LIVE, "Belgium", "Chinese Taipei");
        assertTrue(Screens.waitFor(() -> statistics(activity) != null));
        addEvent();

        // The refresh fires and fetches the eighth event.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // The refresh is animating from its start; the hourglass shows that the fetched data is held back.
        assertTrue(Screens.waitFor(() -> activity.animating
                && shadowOf(activity.imageView.getDrawable()).getCreatedFromResId() == R.drawable.ic_hourglass_empty_dg_24dp));
        // The fetched data is held back, so the statistics still show seven events.
        assertEquals(7, statistics(activity).events.size());
        // Five more seconds pass the delay and release the held data.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(8, statistics(activity).events.size());
    }

    @Test
    public void menuOpensTheMatchPageAndTheLivestreamOnlyWithALink() throws Exception {
        MatchActivity finished = open(FINISHED, "Netherlands", "Belgium");
        assertTrue(Screens.waitFor(() -> statistics(finished) != null && finished.optionsMenu != null));
        // The finished match has no livestream link, so the item is hidden.
        assertFalse(finished.optionsMenu.findItem(R.id.livestream).isVisible());
        shadowOf(finished).clickMenuItem(R.id.openPage);
        Intent page = shadowOf(finished).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The page address ends with the lowercased team names and the match id, joined by
        // hyphens.
        assertEquals("https://www.worldkorfball.sport/matches/netherlands-belgium-31001", page.getDataString());

        MatchActivity live = open(LIVE, "Belgium", "Chinese Taipei");
        assertTrue(Screens.waitFor(() -> statistics(live) != null && live.optionsMenu != null));
        // The live match has a link, so the item shows, and it opens a stream address ending with
        // the match id.
        assertTrue(live.optionsMenu.findItem(R.id.livestream).isVisible());
        shadowOf(live).clickMenuItem(R.id.livestream);
        assertEquals("https://stream.example/live/31102", shadowOf(live).getNextStartedActivity().getDataString());
    }

    @Test
    public void loadErrorShowsTheRetryDialog() throws Exception {
        // No match 99999 exists on the test server, so loading fails.
        open(99999, "Nobody", "Nobody else");
        assertTrue(Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Here the neutral button cancels and the positive one retries, whereas on the competition
        // screen the neutral button retries.
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        assertEquals("Retry", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Retry loads again, which fails again and shows a new dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog));
    }

    @Test
    public void tapOnAPlayerWithAPictureOpensThePlayerScreen() throws Exception {
        MatchActivity activity = open(FINISHED, "Netherlands", "Belgium");
        StatisticsFragment lineups = page(activity, 0, StatisticsFragment.class);
        assertTrue(Screens.waitFor(() -> !lineups.items.isEmpty()));
        // position stays -1 if no listed player has a photo, and get(-1) then throws, so the
        // finished match's data needs at least one such player.
        int position = -1;
        for (int i = 0; i < lineups.items.size(); i++) {
            if (lineups.items.get(i) instanceof Player && ((Player) lineups.items.get(i)).photo != null) {
                position = i;
                break;
            }
        }
        Player player = (Player) lineups.items.get(position);
        RecyclerView list = lineups.binding.recyclerView;
        list.scrollToPosition(position);
        // Lets the scroll lay the row out before its view holder is read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        // The captured intent starts a real PlayerActivity, which must show the same name and team
        // as the tapped player.
        PlayerActivity playerActivity = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        assertEquals(player.name, ((TextView) playerActivity.findViewById(0x7f090038)).getText().toString());
        assertEquals(player.team.name, ((TextView) playerActivity.findViewById(0x7f090059)).getText().toString());
    }
}
