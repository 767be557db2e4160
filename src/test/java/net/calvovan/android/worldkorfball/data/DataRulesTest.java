/*
 * Checks data rules without a server: event text patterns, flag and time-zone lookups, and
 * per-team statistics from a parsed match. It also checks when a match list is written to the disk
 * cache, and that model objects come back equal from a Parcel and from Java serialization. The
 * plain Application in Config keeps the app's own application class out of these tests.
 */
package net.calvovan.android.worldkorfball.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.data.cache.MatchListCache;
import app.data.cache.MatchStatisticsCache;
import app.data.match.CachedData;
import app.data.match.EventParser;
import app.data.match.FlagResolver;
import app.data.match.HttpService;
import app.data.match.MatchRepository;
import app.data.match.MissedPenalty;
import app.data.match.TeamStatisticsCalculator;
import app.data.match.TimeOut;
import app.data.match.TimeZoneTable;
import app.util.StringUtils;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;

import net.calvovan.android.worldkorfball.R;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import soccer.json.JsonMatchParser;
import soccer.json.MatchParser;
import sport.model.Card;
import sport.model.CardColor;
import sport.model.Fixture;
import sport.model.Gender;
import sport.model.GoalType;
import sport.model.MatchStatistics;
import sport.model.MatchStatus;
import sport.model.Player;
import sport.model.PlayerPosition;
import sport.model.Pool;
import sport.model.Score;
import sport.model.TeamEntry;
import sport.model.TeamRanking;
import sport.model.TeamStatistics;
import sport.model.Tournament;

/** EventParser, TeamStatisticsCalculator, the match-list cache rule and the model's parcels. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataRulesTest {

    @Test
    public void eventPatternsReadTheirParts() {
        // Pattern parts come back as strings, so the time-out number is "2"; text that fits no
        // pattern yields null rather than an exception.
        TimeOut timeOut = EventParser.parseTimeOut("Time out 2 for Netherlands.");
        assertEquals("2", timeOut.number);
        assertEquals("Netherlands", timeOut.team);
        // The missed-penalty text is split into team, number and player name around the colon and
        // the dash.
        MissedPenalty penalty = EventParser.parseMissedPenalty("Belgium : penalty missed by 12 - Jan Peeters");
        assertEquals(Arrays.asList("Belgium", "12", "Jan Peeters"), Arrays.asList(penalty.team, penalty.number, penalty.player));
        assertNull(EventParser.parseTimeOut("Goal by Anna"));
        // These patterns are used with matches, so each must fit the whole line, not just a part
        // of it.
        assertTrue(EventParser.halfTimePattern.matcher("Half time score: 10-8 in favour of Netherlands").matches());
        assertTrue(EventParser.endOfMatchPattern.matcher("End of the match. Final score: 20 - 18").matches());
    }

    @Test
    public void flagAndZoneTablesTakeTheNormalisedCountry() {
        Context context = RuntimeEnvironment.getApplication();
        FlagResolver flags = new FlagResolver(context);
        // The country is trimmed before the lookup, so surrounding spaces still find the flag; an
        // unknown country gives the fixed resource id checked next, not zero.
        assertEquals(R.drawable.flag_tw, flags.resolveFlagResource(" Chinese Taipei ", "flag_"));
        assertEquals(0x7f0800c5, flags.resolveFlagResource("Atlantis", "flag_"));
        // The time-zone table is keyed by normalised country names, so a lookup must pass the name
        // through StringUtils.normalize first.
        assertEquals("Europe/Prague", new TimeZoneTable(context).timeZones.getProperty(StringUtils.normalize("Czech Republic")));
    }

    @Test
    public void calculatorCountsTheTeamsFigures() throws Exception {
        MatchStatistics match = ParsersTest.parseMatch(true, false);
        TeamStatisticsCalculator calculator = new TeamStatisticsCalculator(new EventParser());
        TeamStatistics home = calculator.calculateTeamStatistics(match.team1, match);
        // The values follow the listed fields in order: the home side's one goal is a woman's near
        // shot, and the side has one yellow card, one substitution in, no time-out and no missed
        // penalty.
        assertEquals(Arrays.asList(1, 1, 0, 1, 1, 1, 0, 0), Arrays.asList(home.totalScore, home.femaleScore, home.maleScore,
                home.nearShots, home.yellowCards, home.substitutionsIn, home.timeOuts, home.missedPenalties));
        TeamStatistics away = calculator.calculateTeamStatistics(match.team2, match);
        // The away side's one goal is a long shot, and it has one time-out and one missed penalty.
        assertEquals(Arrays.asList(1, 1, 1), Arrays.asList(away.longShots, away.timeOuts, away.missedPenalties));
    }

    /**
     * org.json accepts single-quoted strings, and %s takes a date in the pattern JsonMatchParser
     * reads. finished is 1, so every list built from this template is finished.
     */
    static final String MATCHES = "[{'ID':1,'date':'%s','home_team_id':1,'home_team':'Netherlands','home_flag':'nl',"
            + "'home_score':20,'away_team_id':2,'away_team':'Belgium','away_flag':'be','away_score':18,"
            + "'finished':1,'start':1,'venue':'Hall','match_number':1}]";

    static String matches(LocalDateTime date) {
        return String.format(MATCHES, date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
    }

    /**
     * Each repository gets its own temporary statistics cache and a real HTTP service; only the
     * match-list cache passed in is inspected afterwards.
     */
    static MatchRepository repository(MatchListCache cache) throws Exception {
        File dir = Files.createTempDirectory("stats").toFile();
        return new MatchRepository(new MatchStatisticsCache(dir), cache, new JsonMatchParser(), new MatchParser(),
                new HttpService(new OkHttpClient()));
    }

    @Test
    public void onlyFetchedFinishedListsOlderThanTwoDaysAreCached() throws Exception {
        MatchListCache cache = new MatchListCache(Files.createTempDirectory("matches").toFile());
        MatchRepository repository = repository(cache);
        // Key 5 is a fetched list only one day old, so it is not cached. Key 6 is three days old
        // but flagged as cached, so it is not written again. Key 7 is fetched and three days old,
        // so it is written.
        String recent = matches(LocalDateTime.now().minusDays(1));
        repository.parseMatches(new CachedData(recent, false, 5));
        assertNull(cache.cache.get("5"));
        String old = matches(LocalDateTime.now().minusDays(3));
        repository.parseMatches(new CachedData(old, true, 6));
        assertNull(cache.cache.get("6"));
        assertEquals(MatchStatus.FINISHED, repository.parseMatches(new CachedData(old, false, 7)).get(0).status);
        DiskLruCache.Snapshot snapshot = cache.cache.get("7");
        // The stored entry is the raw JSON text, unchanged.
        assertEquals(old, snapshot.getString(0));
        // The snapshot keeps the entry's file open, so it must be closed before the cache is read
        // again.
        snapshot.close();
        // Loading id 7 unforced now reports the payload as coming from the cache.
        assertTrue(repository.loadMatchPayload(7, false).cached);
    }

    /**
     * Writes the value, rewinds to 0 and reads it back with the creator. The position check fails
     * when the creator reads fewer values than were written, a mismatch that would shift later
     * fields in a larger parcel.
     */
    static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return copy;
    }

    @Test
    public void modelSurvivesParcelAndTournamentSerialization() throws Exception {
        // The abbreviation is set because TeamEntry equality covers it, so the comparison below
        // also checks that it survives the parcel; the second side is null to check that a missing
        // team comes back null.
        TeamEntry team = new TeamEntry(1, 20, "Netherlands", "nl");
        team.abbreviation = "NED";
        Fixture fixture = roundTrip(new Fixture(4, "Hall", LocalDateTime.of(2024, 5, 2, 9, 30), team, null, 12, MatchStatus.NOW_PLAYING), Fixture.CREATOR);
        assertEquals(Arrays.asList(4, "Hall", LocalDateTime.of(2024, 5, 2, 9, 30), team, null, 12, MatchStatus.NOW_PLAYING),
                Arrays.asList(fixture.id, fixture.venue, fixture.startTime, fixture.team1, fixture.team2, fixture.matchNumber, fixture.status));
        // The player holds a card and two scores, one with a null GoalType, so a null enum value
        // must survive the parcel too.
        Player player = new Player(11, "Anna", "5", Gender.FEMALE, null, PlayerPosition.ATTACK, 1, team,
                new ArrayList<>(Arrays.asList(new Card(CardColor.RED, 7))), new ArrayList<>(Arrays.asList(new Score(3, GoalType.LONG), new Score(4, null))));
        // Adding the player to its team makes the references circular; the round trip still ends
        // because TeamEntry does not write its players.
        team.players.add(player);
        assertEquals(player, roundTrip(player, Player.CREATOR));
        // One rows list serves both the pool and the overall ranking, and its null ranking
        // exercises the presence flag written by writeNullable.
        ArrayList<TeamRanking> rows = new ArrayList<>(Arrays.asList(new TeamRanking(2, "Belgium", "be", null, 3, 5, 90, 80)));
        Tournament tournament = new Tournament(3, "World Cup", "WC", "", LocalDate.of(2023, 10, 27), null, "Chinese Taipei",
                new ArrayList<>(Arrays.asList(new Pool(8, "Pool A", rows))), rows);
        Tournament copy = roundTrip(tournament, Tournament.CREATOR);
        // Pools and ranking compare as lists, so each TeamRanking must come back equal in all
        // eight fields.
        assertEquals(Arrays.asList(3, "World Cup", "WC", LocalDate.of(2023, 10, 27), null, tournament.pools, rows),
                Arrays.asList(copy.id, copy.name, copy.abbreviation, copy.startDate, copy.endDate, copy.pools, copy.ranking));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Java serialization needs every object reachable from the Tournament to be Serializable,
        // the TeamRanking rows included; a type that is not would throw NotSerializableException
        // here.
        new ObjectOutputStream(bytes).writeObject(tournament);
        Tournament read = (Tournament) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(tournament.pools, read.pools);
    }
}
