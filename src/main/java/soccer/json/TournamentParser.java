/*
 * Turns tournament JSON into Tournament objects: parseTournaments walks a JSON array and hands
 * each element to parseTournament. parseTournament splits a trailing parenthesised short name off
 * the title, reads the start and end dates, then builds the pools and the overall competition
 * ranking. Every team row in either list goes through parseTeamRanking, and rows whose team_name
 * is null are skipped. A JSONException is only turned into a JsonParseException in
 * parseTournaments, so one bad element fails the whole list instead of giving a partial result.
 */
package soccer.json;

import app.data.json.JsonParseException;
import sport.model.Pool;
import sport.model.TeamRanking;
import sport.model.Tournament;
import text.TextUtils;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses tournament JSON into sport.model data.
 */
public final class TournamentParser {

    public static ArrayList<Tournament> parseTournaments(final String jsonString) throws JsonParseException {
        ArrayList<Tournament> tournaments = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(jsonString);
            for (int i = 0, len = jsonArray.length(); i < len; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Tournament tournament = parseTournament(jsonObject);
                tournaments.add(tournament);
            }
        } catch (JSONException e) {
            throw new JsonParseException(e);
        }
        return tournaments;
    }

    public static Tournament parseTournament(final JSONObject jsonObject) throws JSONException {
        // The pools and ranking lists are created here empty, so the addAll calls at the end can
        // fill them.
        Tournament tournament = new Tournament(0, null, null, null, null, null, null, new ArrayList<>(), new ArrayList<>());
        tournament.setId(jsonObject.getInt("ID"));
        // Special case: tournament name is in the format Tournament Name (Tournament Short Name)
        String title = jsonObject.getString("title");
        if (title == null) {
            title = "";
        }
        title = title.trim();
        String shortName = null;
        // Scans back from the closing parenthesis, counting nesting until it balances. For "World
        // Cup (WC)" the scan stops with lastChar at 10, on the '(' index, giving name "World Cup"
        // and short name "WC". "Cup (A (B))" gives short name "A (B)".
        if (!title.isEmpty() && title.charAt(title.length() - 1) == ')') {
            int parenthesesCount = 0;
            int lastChar = title.length();
            do {
                int c = title.charAt(lastChar - 1);
                if (c == ')') {
                    parenthesesCount++;
                }
                if (c == '(') {
                    parenthesesCount--;
                }
                lastChar--;
            } while (lastChar > 0 && parenthesesCount > 0);
            // If the scan reaches index 0 or never balances, the title stays whole. This covers
            // "(X)" and "Cup X)".
            if (lastChar > 0 && parenthesesCount == 0) {
                String firstPart = title.substring(0, lastChar);
                firstPart = firstPart.trim();
                shortName = title.substring(lastChar + 1, title.length() - 1);
                shortName = shortName.trim();
                // For "Cup ()" the short name becomes null, but the title is still cut down to
                // "Cup".
                if (Objects.equals(shortName, "")) {
                    shortName = null;
                }
                title = firstPart;
            }
        }
        tournament.setName(title);
        tournament.setAbbreviation(shortName);
        String startDateText = jsonObject.getString("start_date");
        LocalDate startDate = null;
        // A date that does not match the pattern leaves the value null instead of failing the
        // tournament. Only the calendar day is kept.
        try {
            if (startDateText != null) {
                startDate = LocalDateTime.parse(startDateText, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).toLocalDate();
            }
        } catch (DateTimeParseException ignored) {
        }
        tournament.setStartDate(startDate);
        String endDateText = jsonObject.getString("end_date");
        LocalDate endDate = null;
        try {
            if (endDateText != null) {
                endDate = LocalDateTime.parse(endDateText, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).toLocalDate();
            }
        } catch (DateTimeParseException ignored) {
        }
        tournament.setEndDate(endDate);
        tournament.setLocation("");
        String logoUrl = jsonObject.getString("country");
        // A missing value is not the only fallback: a null here becomes an empty string, and any
        // other value is trimmed.
        logoUrl = logoUrl != null ? logoUrl.trim() : "";
        tournament.setLogoUrl(logoUrl);
        List<Pool> pools = new ArrayList<>();
        if (jsonObject.has("pool_ranking")) {
            JSONArray poolRankingArray = jsonObject.getJSONArray("pool_ranking");
            for (int i = 0, len = poolRankingArray.length(); i < len; i++) {
                // Each pool is an array whose first object supplies pool_id and title. The team
                // loop below also starts at index 0, so that same object becomes a team row too if
                // its team_name is not null. An empty pool array adds no Pool.
                JSONArray poolJson = poolRankingArray.getJSONArray(i);
                Pool pool = null;
                if (poolJson.length() > 0) {
                    JSONObject poolInfo = poolJson.getJSONObject(0);
                    int poolId = poolInfo.getInt("pool_id");
                    String poolTitle = poolInfo.getString("title");
                    String poolName = poolTitle != null ? poolTitle.trim() : "";
                    List<TeamRanking> teams = new ArrayList<>();
                    pool = new Pool(poolId, poolName, teams);
                    // Team rows keep the order of the JSON array.
                    for (int j = 0, teamsCount = poolJson.length(); j < teamsCount; j++) {
                        JSONObject teamRankingJson = poolJson.getJSONObject(j);
                        if (!teamRankingJson.isNull("team_name")) {
                            TeamRanking teamRanking = parseTeamRanking(teamRankingJson);
                            pool.teams.add(teamRanking);
                        }
                    }
                }
                if (pool != null) {
                    pools.add(pool);
                }
            }
        }
        tournament.pools.addAll(pools);
        List<TeamRanking> ranking = new ArrayList<>();
        if (jsonObject.has("competition_ranking")) {
            JSONArray competitionRankingArray = jsonObject.getJSONArray("competition_ranking");
            for (int i = 0, len = competitionRankingArray.length(); i < len; i++) {
                JSONObject teamRankingJson = competitionRankingArray.getJSONObject(i);
                if (!teamRankingJson.isNull("team_name")) {
                    TeamRanking teamRanking = parseTeamRanking(teamRankingJson);
                    // Only competition rows carry games and the two score fields. Pool rows keep
                    // the zeros set by parseTeamRanking.
                    teamRanking.setGames(teamRankingJson.getInt("games"));
                    teamRanking.setScoreA(teamRankingJson.getInt("score_a"));
                    teamRanking.setScoreB(teamRankingJson.getInt("score_b"));
                    ranking.add(teamRanking);
                }
            }
        }
        tournament.ranking.addAll(ranking);
        return tournament;
    }

    /**
     * Builds a ranking row with games and both scores at 0, leaving callers to set them. Ranking
     * and points stay null when the JSON value is null.
     */
    public static TeamRanking parseTeamRanking(final JSONObject jsonObject) throws JSONException {
        int teamId = jsonObject.getInt("team_id");
        String teamName = TextUtils.normalizeText(jsonObject.getString("team_name"));
        String countryCode = TextUtils.normalizeText(jsonObject.getString("home_flag"));
        Integer ranking = null;
        if (!jsonObject.isNull("ranking")) {
            ranking = jsonObject.getInt("ranking");
            // A non-positive ranking counts as unranked: 0 or -1 becomes null, while 3 stays 3.
            if (ranking <= 0) {
                ranking = null;
            }
        }
        Integer points = null;
        if (!jsonObject.isNull("points")) {
            points = jsonObject.getInt("points");
        }
        TeamRanking teamRanking = new TeamRanking(teamId, teamName, countryCode, ranking, points, 0, 0, 0);
        return teamRanking;
    }

}
