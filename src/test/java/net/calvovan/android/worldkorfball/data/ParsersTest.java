/*
 * Checks the JSON parsers against hand-written samples in single-quoted JSON: a competition with
 * pools and an overall ranking, a match detail payload with its player list, and one fixture from
 * a match list. The match sample is a format string. parseMatch fills in whether the match is
 * finished and how many defence players it has, and each test then reads the resulting model. The
 * texts helper flattens events into "info: text" strings, so one assertion can compare both their
 * order and their wording.
 */
package net.calvovan.android.worldkorfball.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import app.data.json.JsonParseException;
import binding.MatchPayload;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import soccer.json.JsonMatchParser;
import soccer.json.MatchParser;
import soccer.json.TournamentParser;
import sport.model.CardColor;
import sport.model.Event;
import sport.model.Fixture;
import sport.model.GoalType;
import sport.model.MatchStatistics;
import sport.model.MatchStatus;
import sport.model.Player;
import sport.model.PlayerPosition;
import sport.model.Referee;
import sport.model.Substitution;
import sport.model.SubstitutionDirection;
import sport.model.TeamRanking;
import sport.model.Tournament;

/** The JSON parsers: TournamentParser, MatchParser and JsonMatchParser. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParsersTest {

    /**
     * Each field here exercises one case checked below: the title has padding and an abbreviation
     * in parentheses, and end_date is not a date. The first pool holds one team without a name,
     * the second pool is empty, and the overall ranking gives a place of 0 and no points.
     */
    static final String COMPETITION = "{'ID':3,'title':' World Championship (WKC) ','start_date':'2023-10-27 00:00:00',"
            + "'end_date':'bad','country':' Chinese Taipei ',"
            + "'pool_ranking':[[{'pool_id':8,'title':'Pool A','team_id':1,'team_name':' Netherlands ','home_flag':'nl','ranking':1,'points':6},"
            + "{'pool_id':8,'title':'Pool A','team_id':2,'team_name':null,'home_flag':'be','ranking':null,'points':null}],[]],"
            + "'competition_ranking':[{'team_id':2,'team_name':'Belgium','home_flag':'be','ranking':0,'points':null,'games':5,'score_a':90,'score_b':80}]}";

    /**
     * Format string with two %d slots: finished (1 or 0) and defence_players. The details map is
     * keyed by minute and its keys are out of order ('10' before '3' and '1'). Minute 10 holds a
     * substitution, a card and three comments.
     */
    static final String INFO = "{'info':{'ID':7,'date':'2024-05-01 14:00:00','home_team_id':1,'home_team':'Netherlands',"
            + "'home_flag':'nl','home_score':1,'away_team_id':2,'away_team':'Belgium','away_flag':'be','away_score':1,"
            + "'finished':%d,'start':1,'defence_players':%d,'referee':[{'referee_id':9,'name':'Ref','role':'main','level':'A','country':'Germany'}]},"
            + "'details':{'10':[{'time':10,'second':0,'type':'substitution','player_in':'Carl','player_out':'Anna'},"
            + "{'time':10,'second':30,'type':'card','player_name':'Carl','color':'yellow'},"
            + "{'time':10,'second':40,'type':'comment','comment':'Time-out for Belgium'},"
            + "{'time':10,'second':45,'type':'comment','comment':'Belgium: penalty missed by 3 - Bea'},"
            + "{'time':10,'second':50,'type':'comment','comment':'Regulation Infringement by Carl'}],"
            + "'3':[{'time':3,'second':10,'type':'score','team_id':2,'score_type':'long','player_id':21,'player_name':'Bea'}],"
            + "'1':[{'time':1,'second':5,'type':'score','team_id':1,'score_type':'near','player_id':11,'player_name':'Anna'}]}}";

    /**
     * Anna and Carl play for team 1 and Bea for team 2. Carl is listed with position 'R', and Bea
     * has no foto key at all.
     */
    static final String PLAYERS = "[{'player_id':11,'sex':'F','position':'A','team_id':1,'player_name':'Anna','number':'5','foto':null,'total_score':1},"
            + "{'player_id':12,'sex':'M','position':'R','team_id':1,'player_name':'Carl','number':'8','foto':'carl.jpg','total_score':0},"
            + "{'player_id':21,'sex':'F','position':'D','team_id':2,'player_name':'Bea','number':'3','total_score':1}]";

    static MatchStatistics parseMatch(boolean finished, boolean beach) throws JsonParseException {
        // Beach matches are modelled as 0 defence players and indoor ones as 4. For example,
        // parseMatch(true, true) fills in finished 1 and defence_players 0.
        String info = String.format(INFO, finished ? 1 : 0, beach ? 0 : 4);
        return new MatchParser().parseMatch(new MatchPayload(info, PLAYERS));
    }

    static List<String> texts(List<Event> events) {
        List<String> texts = new ArrayList<>();
        // info holds the event kind, so each string reads like "CARD: 8 - Carl has got yellow
        // card.".
        for (Event event : events) texts.add(event.info + ": " + event.text);
        return texts;
    }

    @Test
    public void tournamentHasNameAbbreviationDatesPoolsAndRanking() throws Exception {
        Tournament t = TournamentParser.parseTournament(new JSONObject(COMPETITION));
        assertEquals(3, t.id);
        // The trimmed title is split at the parentheses: ' World Championship (WKC) ' gives the
        // name 'World Championship' and the abbreviation 'WKC'.
        assertEquals("World Championship", t.name);
        assertEquals("WKC", t.abbreviation);
        // Only the date part of '2023-10-27 00:00:00' is kept, and the unparsable end_date 'bad'
        // yields null instead of failing the parse.
        assertEquals(LocalDate.of(2023, 10, 27), t.startDate);
        assertNull(t.endDate);
        // The trimmed country string is what lands in logoUrl.
        assertEquals("Chinese Taipei", t.logoUrl);
        // The empty second pool is dropped, not kept as a pool with no teams.
        assertEquals(1, t.pools.size());
        assertEquals("Pool A", t.pools.get(0).name);
        // The nameless Belgium entry is dropped from the pool. The Netherlands entry has no games
        // or score keys, so it gets 0 for each of them.
        assertEquals(Arrays.asList(new TeamRanking(1, "Netherlands", "nl", 1, 6, 0, 0, 0)), t.pools.get(0).teams);
        // In the overall ranking a place of 0 becomes null and null points stay null, while games
        // and both scores carry through.
        assertEquals(Arrays.asList(new TeamRanking(2, "Belgium", "be", null, null, 5, 90, 80)), t.ranking);
    }

    @Test
    public void nestedParenthesesStayInTheAbbreviation() throws Exception {
        Tournament t = TournamentParser.parseTournament(new JSONObject(COMPETITION.replace(" World Championship (WKC) ", "A (B (C))")));
        // The name ends at the first opening parenthesis and the abbreviation runs to the last
        // closing one, so 'A (B (C))' keeps the inner pair.
        assertEquals("A", t.name);
        assertEquals("B (C)", t.abbreviation);
    }

    @Test(expected = JsonParseException.class)
    public void oneMalformedTournamentFailsTheList() throws Exception {
        // The second entry lacks an ID, and the whole list fails with JsonParseException instead
        // of skipping that one entry.
        TournamentParser.parseTournaments("[" + COMPETITION + ",{'title':'No id'}]");
    }

    @Test
    public void finishedMatchHasTeamsPlayersAndEventTexts() throws Exception {
        MatchStatistics match = parseMatch(true, false);
        assertEquals(MatchStatus.FINISHED, match.status);
        assertEquals(LocalDateTime.of(2024, 5, 1, 14, 0), match.date);
        assertEquals("Netherlands", match.team1.name);
        assertEquals("be", match.team2.countryCode);
        assertEquals(1, match.team2.score);
        // Only the players with team_id 1, Anna and Carl, are attached to team1.
        assertEquals(2, match.team1.players.size());
        assertEquals("Ref", ((Referee) match.referees.get(0)).name);
        // Events come out in time order (minute 1, then 3, then 10) even though the keys were not.
        // Each goal carries the running score. The regulation infringement comment at 10:50 is
        // left out, so six of the seven details remain.
        assertEquals(Arrays.asList(
                "SCORE: Netherlands - 5 Anna (near) [ 1 - 0 ]",
                "SCORE: Belgium - 3 Bea (long) [ 1 - 1 ]",
                "SUBSTITUTION: Carl substituted Anna.",
                "CARD: 8 - Carl has got yellow card.",
                "COMMENT: Time-out for Belgium",
                "COMMENT: Belgium: penalty missed by 3 - Bea"), texts(match.events));
        Player anna = match.team1.players.get(0);
        Player carl = match.team1.players.get(1);
        // The events are also linked to the players: Anna gets her goal, and Carl gets his card
        // and his substitution.
        assertEquals(GoalType.NEAR, anna.scores.get(0).type);
        assertEquals(CardColor.YELLOW, carl.cards.get(0).color);
        assertEquals(SubstitutionDirection.IN, ((Substitution) carl.substitutions.get(0)).direction);
        // The substitution points at the same Anna object that sits in team1's player list.
        assertSame(anna, ((Substitution) carl.substitutions.get(0)).player);
        // In a finished match Carl keeps the reserve position he was listed with.
        assertEquals(PlayerPosition.RESERVE, carl.position);
    }

    @Test
    public void scoreByADroppedPlayerKeepsItsEvent() throws Exception {
        String info = String.format(INFO, 1, 4);
        // Changing Bea's sex to 'X' drops her from team 2's players.
        MatchStatistics match = new MatchParser().parseMatch(new MatchPayload(info, PLAYERS.replace("'sex':'F','position':'D'", "'sex':'X','position':'D'")));
        assertEquals(0, match.team2.players.size());
        // Her goal still makes an event, but without a player number; when she is known the same
        // text reads 'Belgium - 3 Bea (long)'.
        assertEquals("Belgium - Bea (long) [ 1 - 1 ]", ((Event) match.events.get(1)).text);
    }

    @Test
    public void beachLongGoalCountsTwo() throws Exception {
        MatchStatistics match = parseMatch(true, true);
        // With 0 defence players a long goal counts two, so Belgium's goal takes the score from 1
        // - 0 to 1 - 2.
        assertEquals("Belgium - 3 Bea (long) [ 1 - 2 ]", ((Event) match.events.get(1)).text);
    }

    @Test
    public void liveMatchListsNewestFirstAndSwapsSubstitutedPositions() throws Exception {
        MatchStatistics match = parseMatch(false, false);
        // finished 0 together with start 1 gives NOW_PLAYING.
        assertEquals(MatchStatus.NOW_PLAYING, match.status);
        // A live match lists its events newest first: the minute-1 goal ends up last at index 5
        // and the 10:45 comment comes first.
        assertEquals("Netherlands - 5 Anna (near) [ 1 - 0 ]", ((Event) match.events.get(5)).text);
        assertEquals("Belgium: penalty missed by 3 - Bea", ((Event) match.events.get(0)).text);
        // Carl came on for Anna, so in a live match he takes her attacking position instead of the
        // reserve one.
        assertEquals(PlayerPosition.ATTACK, match.team1.players.get(1).position);
    }

    @Test
    public void matchListSideWithoutTeamIsNull() throws Exception {
        // A null away_team_id leaves team2 null, and finished 0 with start 0 gives SCHEDULED.
        Fixture fixture = new JsonMatchParser().parse(new JSONObject("{'ID':4,'date':'2024-05-02 09:30:00',"
                + "'home_team_id':1,'home_team':'Netherlands','home_flag':'nl','home_score':0,'away_team_id':null,"
                + "'away_team':null,'away_flag':null,'away_score':0,'finished':0,'start':0,'venue':'Hall 2','match_number':12}"));
        assertEquals("Netherlands", fixture.team1.name);
        assertNull(fixture.team2);
        assertEquals("Hall 2", fixture.venue);
        assertEquals(12, fixture.matchNumber);
        assertEquals(MatchStatus.SCHEDULED, fixture.status);
        assertEquals(LocalDateTime.of(2024, 5, 2, 9, 30), fixture.startTime);
    }
}
