/*
 * Checks the competition list against a new test server for each test. It covers year headers with
 * competitions, the on-disk cache and its reload, the retry dialog after a server error, the
 * extras passed on a tap, and loading after the activity is recreated. The tests edit or delete
 * the server's competitions.json to change what the next network load returns, which tells a
 * result from the cache apart from one fetched from the server.
 */
package net.calvovan.android.worldkorfball.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.calvovan.android.worldkorfball.R;
import net.calvovan.android.worldkorfball.TestServer;
import net.calvovan.android.worldkorfball.ui.competition.CompetitionActivity;
import net.calvovan.android.worldkorfball.ui.competitionlist.CompetitionListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import server.ApiServer;
import sport.model.Tournament;

@RunWith(RobolectricTestRunner.class)
public class CompetitionListActivityTest {
    private ApiServer server;
    /**
     * The server's competitions file; deleting it makes a network load fail.
     */
    private Path data;

    @Before
    public void startServer() throws Exception {
        server = TestServer.start();
        data = server.dataDir().resolve("competitions.json");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private CompetitionListActivity startList() throws Exception {
        CompetitionListActivity activity = Robolectric.buildActivity(CompetitionListActivity.class).setup().get();
        // getCompetitions() becomes non-null once a load has finished. The wait's result is not
        // checked here, so the tests assert on the items themselves.
        Screens.waitFor(() -> activity.getCompetitions() != null);
        return activity;
    }

    private static List<String> shown(CompetitionListActivity activity) throws Exception {
        RecyclerView list = activity.findViewById(0x7f090011);
        Screens.waitFor(() -> list.getChildCount() > 0);
        return Screens.texts(list, new ArrayList<>());
    }

    @Test
    public void listShowsYearHeadersAndCompetitions() throws Exception {
        CompetitionListActivity activity = startList();
        // Items mix Integer year headers with Tournament entries, starting with a header.
        assertTrue(activity.items.get(0) instanceof Integer);
        List<Object> headers = new ArrayList<>();
        for (Object item : activity.items) {
            if (item instanceof Integer) {
                headers.add(item);
            }
        }
        assertTrue("at least two years: " + headers, headers.size() >= 2);
        Tournament first = (Tournament) activity.items.get(1);
        List<String> texts = shown(activity);
        // The year header, the first competition's name and its logoUrl must each appear as shown
        // text.
        assertTrue(texts.contains(String.valueOf(activity.items.get(0))));
        assertTrue(texts.contains(first.name));
        assertTrue(texts.contains(first.logoUrl));
        // The first launch writes the settings' defaults.
        assertEquals("30", PreferenceManager.getDefaultSharedPreferences(activity).getString("lifeStatistics_refreshInterval", null));
    }

    @Test
    public void reloadDropsTheCacheAndLoadsAgain() throws Exception {
        CompetitionListActivity activity = startList();
        Tournament first = (Tournament) activity.items.get(1);
        // The first load wrote this cache file; the next test shows that a fresh start reuses it.
        assertTrue(new File(activity.getCacheDir(), "competitions.cache").exists());
        String json = new String(Files.readAllBytes(data), StandardCharsets.UTF_8);
        Files.write(data, json.replace(first.name, "Renamed Cup").getBytes(StandardCharsets.UTF_8));

        // Reload drops the cache, so the server's renamed competition appears.
        shadowOf(activity).clickMenuItem(R.id.reload);
        assertTrue(Screens.waitFor(() -> ((Tournament) activity.items.get(1)).name.equals("Renamed Cup")));
    }

    @Test
    public void aServerErrorShowsTheRetryDialogAndRetryLoads() throws Exception {
        byte[] json = Files.readAllBytes(data);
        // With the file gone, the first load fails.
        Files.delete(data);
        CompetitionListActivity activity = Robolectric.buildActivity(CompetitionListActivity.class).setup().get();
        assertTrue(Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // No competitions are kept after the failure.
        assertNull(activity.getCompetitions());

        Files.write(data, json);
        // The neutral button retries, and this time the server finds the file again.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertTrue(Screens.waitFor(() -> activity.getCompetitions() != null));
        assertFalse(activity.items.isEmpty());
    }

    @Test
    public void theCacheIsUsedWithinADay() throws Exception {
        startList();
        // The second activity has no server data to load, so its items can only come from the
        // cache the first one wrote.
        Files.delete(data);
        CompetitionListActivity second = startList();
        assertFalse(second.items.isEmpty());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aTapOpensTheCompetitionWithItsExtras() throws Exception {
        CompetitionListActivity activity = startList();
        Tournament first = (Tournament) activity.items.get(1);
        RecyclerView list = activity.findViewById(0x7f090011);
        shown(activity);
        // Position 1 is the first competition, right after its year header.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompetitionActivity.class.getName(), intent.getComponent().getClassName());
        String extra = "net.example.android.worldkorfball.ui.competition.";
        // The title joins name and location with a space, the subtitle ends with logoUrl after a
        // comma, and Place carries logoUrl as well.
        assertEquals(first.name + " " + first.location, intent.getStringExtra(extra + "Title"));
        assertTrue(intent.getStringExtra(extra + "Subtitle").endsWith(", " + first.logoUrl));
        assertEquals(first.id, intent.getIntExtra(extra + "CompetitionId", -1));
        assertEquals(first.logoUrl, intent.getStringExtra(extra + "Place"));
    }

    @Test
    public void aRestoreBeforeTheLoadStillLoads() throws Exception {
        byte[] json = Files.readAllBytes(data);
        Files.delete(data);
        ActivityController<CompetitionListActivity> controller =
                Robolectric.buildActivity(CompetitionListActivity.class).setup();
        // The failed first load leaves the activity with no items and an error dialog.
        Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        Files.write(data, json);
        // recreate() destroys the activity and builds a new one from its saved state, and that new
        // one must still start a load.
        controller.recreate();
        assertTrue(Screens.waitFor(() -> !controller.get().items.isEmpty()));
    }
}
