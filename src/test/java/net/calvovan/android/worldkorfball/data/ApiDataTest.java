/*
 * Tests the data layer end to end: each test copies the server data, starts the local server and
 * creates a new AppComponent. It then loads through the repositories, the calculator and the
 * picture loader that the component provides. The expected numbers are those of the files under
 * stubs/server/data, so editing that data means updating these assertions.
 */
package net.calvovan.android.worldkorfball.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.graphics.Bitmap;

import app.data.match.CompetitionListRepository;
import app.data.match.DataLoadException;
import app.data.match.MatchRepository;
import app.data.match.PlayerPictureLoader;
import app.data.match.TeamStatisticsCalculator;
import app.di.AppComponent;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.calvovan.android.worldkorfball.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;
import sport.model.Fixture;
import sport.model.GoalType;
import sport.model.MatchStatistics;
import sport.model.MatchStatus;
import sport.model.Player;
import sport.model.TeamStatistics;
import sport.model.Tournament;

/** Loads each screen's data through the app's component from the stand-in API server. */
@RunWith(RobolectricTestRunner.class)
public class ApiDataTest {
    private ApiServer server;
    private AppComponent component;

    @Before
    public void setUp() throws Exception {
        // The server starts before the component is created, since the component must see the
        // address property that start sets.
        server = TestServer.start();
        component = new AppComponent(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Each call asks the provider again, and the cast turns a wrong binding into a
     * ClassCastException here rather than a confusing assertion failure.
     */
    private CompetitionListRepository competitions() {
        return (CompetitionListRepository) component.competitionListRepositoryProvider.get();
    }

    private MatchRepository matches() {
        return (MatchRepository) component.matchRepositoryProvider.get();
    }

    @Test
    public void listsTheCompetitionsOfAllYears() throws Exception {
        // The list holds four competitions, the first starting in 2023 and the last in 2026;
        // entries come without pools, which only the single-competition load fills.
        List<Tournament> list = competitions().getCompetitions();
        assertEquals(4, list.size());
        Tournament first = list.get(0);
        assertEquals(2101, first.id);
        assertEquals("IKF World Korfball Championship 2023", first.name);
        assertEquals("WKC", first.abbreviation);
        assertEquals("Chinese Taipei", first.logoUrl);
        assertEquals(2023, first.startDate.getYear());
        assertEquals(2026, list.get(3).startDate.getYear());
        assertEquals(0, first.pools.size());
    }

    @Test
    public void loadsOneCompetitionWithPoolsAndRanking() throws Exception {
        // Pool A lists Netherlands first, and the overall ranking has six rows; the last has a
        // null ranking, an unranked team, as TeamRanking allows.
        Tournament competition = competitions().getCompetition(2101, false);
        assertEquals(2, competition.pools.size());
        assertEquals("Pool A", competition.pools.get(0).name);
        assertEquals("Netherlands", competition.pools.get(0).teams.get(0).teamName);
        assertEquals(6, competition.ranking.size());
        assertEquals(Integer.valueOf(1), competition.ranking.get(0).ranking);
        assertNull(competition.ranking.get(5).ranking);
        assertEquals(3, competition.ranking.get(0).games);
    }

    @Test
    public void loadsACompetitionsMatchesNewestFirst() throws Exception {
        // Competition 2104 has four matches with the newest first. That newest one has no teams
        // yet, so JsonMatchParser leaves both sides null; a scheduled, a live and a finished match
        // follow.
        List<Fixture> list = matches().getMatches(2104, false);
        assertEquals(4, list.size());
        assertEquals(31104, list.get(0).id);
        assertNull(list.get(0).team1);
        assertNull(list.get(0).team2);
        assertEquals("Sportcampus Zuiderpark", list.get(0).venue);
        assertEquals(MatchStatus.SCHEDULED, list.get(1).status);
        assertEquals("Netherlands", list.get(1).team1.name);
        assertEquals(MatchStatus.NOW_PLAYING, list.get(2).status);
        assertEquals(MatchStatus.FINISHED, list.get(3).status);
    }

    @Test
    public void loadsAMatchWithPlayersEventsAndTeamStatistics() throws Exception {
        MatchStatistics match = matches().getMatchDetails(31001, false);
        assertEquals(MatchStatus.FINISHED, match.status);
        assertEquals(4, match.team1.score);
        assertEquals(5, match.team1.players.size());
        // 15 events, the regulation infringement left out
        assertEquals(14, match.events.size());
        assertEquals(2, match.referees.size());
        // Scores keep the order of the data, so Jan's second score is the penalty.
        Player jan = match.team1.players.get(0);
        assertEquals("jan-de-vries.png", jan.photo);
        assertEquals(GoalType.PENALTY, jan.scores.get(1).type);
        // The calculator also comes from the component, so its event parser wiring is checked
        // along with it; the away side's time-outs, missed penalties and cards are counted from
        // the match events.
        TeamStatisticsCalculator calculator =
                (TeamStatisticsCalculator) component.teamStatisticsCalculatorProvider.get();
        TeamStatistics home = calculator.calculateTeamStatistics(match.team1, match);
        assertEquals(3, home.maleScore);
        assertEquals(1, home.substitutionsIn);
        TeamStatistics away = calculator.calculateTeamStatistics(match.team2, match);
        assertEquals(1, away.timeOuts);
        assertEquals(1, away.missedPenalties);
        assertEquals(1, away.yellowCards);
        assertEquals(1, away.redCards);
    }

    @Test
    public void forcedLoadFetchesAgainAfterACachedOne() throws Exception {
        // The first load caches three matches of competition 2101, and the data file is then
        // edited to move match 31003 to competition 2102. The unforced load still answers three
        // from the cache; only the forced load fetches again and sees two.
        assertEquals(3, matches().getMatches(2101, false).size());
        Path file = server.dataDir().resolve("matches.json");
        // The search text must match the file exactly, spacing included; otherwise replace changes
        // nothing and the forced load still gives three.
        Files.writeString(file, Files.readString(file).replace(
                "\"ID\": 31003, \"competition_id\": 2101", "\"ID\": 31003, \"competition_id\": 2102"));
        assertEquals(3, matches().getMatches(2101, false).size());
        assertEquals(2, matches().getMatches(2101, true).size());
    }

    @Test
    public void picturesComeFromTheSameServer() throws Exception {
        PlayerPictureLoader loader = (PlayerPictureLoader) component.playerPictureLoaderProvider.get();
        // Picasso's get blocks and refuses to run on the main thread, so the load runs on a worker
        // thread and the test waits on the future.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        Bitmap photo = worker.submit(() -> loader.picasso.load(
                "https://www.worldkorfball.sport/draadloos/themes/worldkorfball/img/photos/lucas-peeters.png").get()).get();
        worker.shutdown();
        // Getting back a decoded bitmap 24 pixels wide for the public picture URL shows that the
        // loader sends that request to the test server.
        assertEquals(24, photo.getWidth());
    }

    @Test
    public void unknownIdAndUnreachableServerGiveDataLoadException() {
        // Unknown ids and an unreachable server both surface as DataLoadException rather than as
        // raw I/O or JSON errors; the server is stopped only after the first two calls, which
        // still need it.
        assertThrows(DataLoadException.class, () -> competitions().getCompetition(9999, false));
        assertThrows(DataLoadException.class, () -> matches().getMatchDetails(99999, false));
        server.stop();
        assertThrows(DataLoadException.class, () -> competitions().getCompetitions());
    }
}
