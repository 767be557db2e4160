/*
 * Turns one match-list JSON object into a Fixture. It parses the start time and builds each side
 * through MatchParser.parseTeam unless that side's team id is null. It derives the status from the
 * finished and start counters and passes these, with the id, venue and match number, to Fixture. A
 * missing or mistyped key makes getString or getInt throw JSONException.
 */
package soccer.json;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.json.JSONException;
import org.json.JSONObject;

import sport.model.Fixture;
import sport.model.MatchStatus;
import sport.model.TeamEntry;

/**
 * Parses one element of a competition's match list. It has the keys of the "info" object that
 * MatchParser reads, plus "venue" and "match_number".
 */
public final class JsonMatchParser {

	/**
	 * A side whose team id is JSON null has no team yet; its TeamEntry is null.
	 */
	public final Fixture parse(final JSONObject jo) throws JSONException {
		// The date must fit this pattern exactly, e.g. 2024-05-02 09:30:00; any other layout
		// throws DateTimeParseException, not JSONException.
		LocalDateTime startTime = LocalDateTime.parse(jo.getString("date"),
				DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
		TeamEntry team1 = jo.isNull("home_team_id") ? null : MatchParser.parseTeam(jo, "home");
		TeamEntry team2 = jo.isNull("away_team_id") ? null : MatchParser.parseTeam(jo, "away");
		// "finished" wins over "start", as in MatchParser.parseMatchInfo.
		MatchStatus status;
		if (jo.getInt("finished") > 0) {
			status = MatchStatus.FINISHED;
		} else {
			status = jo.getInt("start") > 0 ? MatchStatus.NOW_PLAYING : MatchStatus.SCHEDULED;
		}
		return new Fixture(jo.getInt("ID"), jo.getString("venue"), startTime, team1, team2,
				jo.getInt("match_number"), status);
	}
}
