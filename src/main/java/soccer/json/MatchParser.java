package soccer.json;

import binding.MatchPayload;
import app.data.json.JsonParseException;
import kotlin.text.Regex;
import sport.model.Card;
import sport.model.CardColor;
import sport.model.Event;
import sport.model.EventType;
import sport.model.Gender;
import sport.model.GoalType;
import sport.model.MatchStatistics;
import sport.model.MatchStatus;
import sport.model.Player;
import sport.model.PlayerPosition;
import sport.model.Referee;
import sport.model.Score;
import sport.model.ScoringRules;
import sport.model.Substitution;
import sport.model.SubstitutionDirection;
import sport.model.TeamEntry;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the JSON representation of a match.
 */
public final class MatchParser {

	/**
	 * Any event whose built text contains "regulation infringement", in any letter case, is left
	 * out of the event list.
	 */
	public final Regex commentFilter;

	public MatchParser() {
		Pattern pattern = Pattern.compile(
				"regulation infringement",
				Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
		commentFilter = new Regex(pattern);
	}


	/**
	 * Main method. Parses match info, referees, players and events.
	 *
	 * @throws JsonParseException for schema/parsing issues.
	 */
	public final MatchStatistics parseMatch(MatchPayload rawData) throws JsonParseException {

		JSONObject jo;

		try {
			jo = new JSONObject(rawData.info);

			// Parses general information about the match, including both teams
			MatchStatistics match = parseMatchInfo(jo);

			TeamEntry team1 = match.team1;
			TeamEntry team2 = match.team2;

			try {
				// Keyed by team id, so players and events are resolved against these two entries
				// only.
				HashMap<Integer, TeamEntry> teams = new HashMap<>();
				teams.put(team1.id, team1);
				teams.put(team2.id, team2);

				JSONArray players = new JSONArray(rawData.players);
				HashMap<Integer, Player> playerMap = new HashMap<>();
				// Players must be parsed before events, because card, score and substitution
				// events attach to these Player objects.
				for (int i = 0; i < players.length(); i++) {
					JSONObject playerJson = players.getJSONObject(i);
					Player player = parsePlayer(playerJson, teams);
					if (player != null) {
						playerMap.put(player.id, player);
					}
				}

				// Parses the match details (scores, substitutions, cards, comments).
				List<Event> events = parseEvents(jo, match, teams, playerMap);
				match.events.addAll(events);

				List<Referee> referees = parseReferees(jo);
				match.referees.addAll(referees);
			} catch (JSONException e) {
				throw new JsonParseException(e);
			}
			return match;
		} catch (JSONException e) {
			throw new JsonParseException(e);
		}
	}

	/**
	 * A missing "referee" array yields an empty list, and entries that are not objects are
	 * skipped.
	 */
	public static ArrayList<Referee> parseReferees(JSONObject jo) throws JSONException {
		ArrayList<Referee> referees = new ArrayList<>();
		JSONObject info = jo.getJSONObject("info");
		JSONArray refereeArray = info.optJSONArray("referee");
		if (refereeArray == null) return referees;

		for (int i = 0, len = refereeArray.length(); i < len; i++) {
			Object value = refereeArray.get(i);
			if (!(value instanceof JSONObject)) continue;
			JSONObject r = (JSONObject) value;
			int id = r.getInt("referee_id");
			String name = r.getString("name");
			String role = r.getString("role");
			String level = r.getString("level");
			String country = r.getString("country");
			String photo = optStringOrNull(r, "foto");
			referees.add(new Referee(id, name, role, level, country, photo));
		}
		return referees;
	}

	/*
	 * Parses the match result and two participating teams.
	 * Each team alone is processed using the parseTeam() method.
	 */
	public static MatchStatistics parseMatchInfo(final JSONObject jo) throws JSONException {

		JSONObject info = jo.getJSONObject("info");
		int matchId = info.getInt("ID");
		String startTimeText = info.getString("date");
		LocalDateTime startTime = null;
		if (startTimeText != null) {
			try {
				startTime = LocalDateTime.parse(startTimeText,
						DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
			} catch (DateTimeParseException ignored) {
			}
		}
		// A date that is not "yyyy-MM-dd HH:mm:ss" ends here with a NullPointerException, not a
		// JsonParseException.
		Objects.requireNonNull(startTime);
		TeamEntry team1 = parseTeam(info, "home");
		TeamEntry team2 = parseTeam(info, "away");

		MatchStatus status;
		// "finished" wins over "start".
		if (info.getInt("finished") > 0) {
			status = MatchStatus.FINISHED;
		} else {
			status = info.getInt("start") > 0 ? MatchStatus.NOW_PLAYING : MatchStatus.SCHEDULED;
		}
		String livestreamUrl = optStringOrNull(info, "livestream");
		// An explicit defence_players of 0 selects beach rules. An absent value defaults to 4 and
		// so to the default rules.
		ScoringRules scoringRules = info.optInt("defence_players", 4) == 0 ? ScoringRules.BEACH : ScoringRules.DEFAULT;

		MatchStatistics match = new MatchStatistics(matchId, startTime, team1, team2, status, livestreamUrl, scoringRules);
		return match;
	}

	/**
	 * Returns null for an absent key or a JSON null, and the value's string form otherwise.
	 */
	public static String optStringOrNull(JSONObject obj, String key) {
		return obj.has(key) && !obj.isNull(key) ? obj.optString(key) : null;
	}

	/*
	 * Parses the information about a single team.
	 */
	public static TeamEntry parseTeam(final JSONObject jo, final String keyPrefix) throws JSONException {
		// With prefix "home" this reads home_team_id, home_team, home_flag and home_score.
		int id = jo.getInt(keyPrefix + "_team_id");
		String name = jo.getString(keyPrefix + "_team");
		TeamEntry team = new TeamEntry(id, 0, name, null);
		team.countryCode = jo.getString(keyPrefix + "_flag");
		team.score = jo.getInt(keyPrefix + "_score");

		return team;
	}

	/*
	 * Parses information about a player participating a match.
	 * Returns null if the gender, the position or the team is unknown.
	 */
	public static Player parsePlayer(final JSONObject jo, HashMap<Integer, TeamEntry> teams) throws JSONException {
		int id = jo.getInt("player_id");
		String sexText = jo.getString("sex");
		// The sex and position codes are matched without regard to letter case.
		String sexCode = sexText != null ? sexText.toUpperCase(Locale.ROOT) : null;
		Gender gender;
		if ("M".equals(sexCode)) {
			gender = Gender.MALE;
		} else if ("F".equals(sexCode)) {
			gender = Gender.FEMALE;
		} else {
			gender = null;
		}
		String positionText = jo.getString("position");
		String positionCode = positionText != null ? positionText.toUpperCase(Locale.ROOT) : null;
		PlayerPosition position;
		if ("A".equals(positionCode)) {
			position = PlayerPosition.ATTACK;
		} else if ("D".equals(positionCode)) {
			position = PlayerPosition.DEFENSE;
		} else if ("R".equals(positionCode)) {
			position = PlayerPosition.RESERVE;
		} else {
			position = null;
		}
		int teamId = jo.getInt("team_id");
		TeamEntry team = teams.get(teamId);
		if ((gender == null) || (position == null) || (team == null)) {
			return null;
		}

		Player player = new Player(
				id,
				jo.getString("player_name"),
				jo.getString("number"),
				gender,
				optStringOrNull(jo, "foto"),
				position,
				jo.getInt("total_score"),
				team,
				// cards list and scores list will be populated on Events parsing step
				new ArrayList<Card>(),
				new ArrayList<Score>()
		);
		// This adds the player to its team as a side effect, so parsing the same entry twice lists
		// it twice.
		team.players.add(player);

		return player;
	}

	/*
	 * Processes description of events that occurred during the match, like scores, substitutions etc.
	 */
	public final ArrayList<Event> parseEvents(
			final JSONObject jo,
			final MatchStatistics match,
			HashMap<Integer, TeamEntry> teams,
			HashMap<Integer, Player> players
		) throws JSONException {
		// Storage for team scores
		Map<Integer, AtomicInteger> scores = new LinkedHashMap<>();
		// Scores at team level will be accumulated. The keys are team IDs
		scores.put(match.team1.id, new AtomicInteger());
		// The insertion order, home then away, is what the running score text relies on. The goal
		// totals are rebuilt from the events, not taken from the team scores.
		scores.put(match.team2.id, new AtomicInteger());
		ArrayList<Event> events = new ArrayList<>();

		JSONObject details = jo.optJSONObject("details");
		if (details != null) {
			// The keys of the details object are minutes; they are sorted numerically before processing
			TreeSet<Integer> minutes = new TreeSet<>();
			// Every key must be a decimal integer, or NumberFormatException escapes unwrapped.
			for (Iterator<String> it = details.keys(); it.hasNext(); ) {
				String currKey = it.next();
				minutes.add(Integer.parseInt(currKey));
			}
			// Now iterate in ascending order of minutes
			for (int minute : minutes) {
				// The lookup uses the integer's canonical form, so a key like "05" would not be
				// found and would throw JSONException.
				JSONArray arr = details.getJSONArray(String.valueOf(minute));
				for (int i = 0, len = arr.length(); i < len; i++) {
					JSONObject jsonEvent = arr.getJSONObject(i);
					int timeInMinutes = jsonEvent.getInt("time");
					int timeInSeconds = jsonEvent.getInt("second");
					String typeText = jsonEvent.getString("type");
					String typeName = typeText != null ? typeText.toLowerCase(Locale.ROOT) : null;
					// An unknown type leaves the event type null. The event is still added, with
					// empty text.
					EventType eventType = null;
					if (typeName != null) {
						switch (typeName) {
							case "card":
								eventType = EventType.CARD;
								break;
							case "score":
								eventType = EventType.SCORE;
								break;
							case "substitution":
								eventType = EventType.SUBSTITUTION;
								break;
							case "comment":
								eventType = EventType.COMMENT;
								break;
						}
					}
					StringBuilder eventText = new StringBuilder();
					if (eventType != null) {
						switch (eventType) {
							case SCORE: {
								// Extracting team ID and goal type
								int teamId = jsonEvent.getInt("team_id");
								String goalTypeText = jsonEvent.getString("score_type");
								String goalTypeName = goalTypeText != null ? goalTypeText.toLowerCase(Locale.ROOT) : null;
								// An unrecognised score_type leaves goalType null, and the goal
								// counts as 1.
								GoalType goalType = null;
								if (goalTypeName != null) {
									switch (goalTypeName) {
										case "medium":
											goalType = GoalType.MEDIUM;
											break;
										case "penalty shot":
											goalType = GoalType.PENALTY;
											break;
										case "free pass":
											goalType = GoalType.FREE_PASS;
											break;
										case "long":
											goalType = GoalType.LONG;
											break;
										case "near":
											goalType = GoalType.NEAR;
											break;
										case "running in shot":
											goalType = GoalType.RUNNING_IN;
											break;
									}
								}
								AtomicInteger teamScore = scores.get(teamId);
								// Under beach rules a long goal is worth 2. For example, a long
								// goal then a near goal by one team gives 3.
								teamScore.addAndGet(
										(match.scoringRules == ScoringRules.BEACH) && (goalType == GoalType.LONG) ? 2 : 1
								);
								TeamEntry team = teams.get(teamId);
								eventText.append(team.name).append(" - ");
								Player scoringPlayer = players.get(jsonEvent.getInt("player_id"));
								// A player dropped while parsing players is left out, as for cards.
								if (scoringPlayer != null) {
									eventText.append(scoringPlayer.number).append(" ");
								}
								eventText.append(jsonEvent.getString("player_name"));
								eventText.append(" (");
								eventText.append(jsonEvent.getString("score_type"));
								eventText.append(") [ ");

								// The scores are appended in insertion order: home team first
								Iterator<AtomicInteger> itScores = scores.values().iterator();
								// Shows the running score after this goal, home first whichever
								// team scored, e.g. "[ 3 - 1 ]".
								eventText.append(itScores.next()).append(" - ").append(itScores.next());
								eventText.append(" ]");
								Score score = new Score(timeInMinutes, goalType);
								Player player = players.get(jsonEvent.getInt("player_id"));
								if (player != null) {
									player.scores.add(score);
								}
								}
								break;
							case SUBSTITUTION: {
								// Extracting names of the two players who got in and out
								String inPlayer = jsonEvent.getString("player_in");
								String outPlayer = jsonEvent.getString("player_out");
								eventText.append(inPlayer).append(" substituted ").append(outPlayer).append(".");
								// Players are matched by name. If either one is not found, only
								// the text is recorded.
								Player playerIn = findPlayerByName(players, inPlayer);
								Player playerOut = findPlayerByName(players, outPlayer);
								if ((playerIn != null) && (playerOut != null)) {
									playerIn.substitutions.add(new Substitution(SubstitutionDirection.IN, playerOut, timeInMinutes, null));
									playerOut.substitutions.add(new Substitution(SubstitutionDirection.OUT, playerIn, timeInMinutes, null));
									// In case if the match is live, substituted players exchange their current positions on the field
									if (match.status == MatchStatus.NOW_PLAYING) {
										PlayerPosition tempPosition = playerIn.position;
										playerIn.position = playerOut.position;
										playerOut.position = tempPosition;
									}
								} // if
								}
								break;
							case CARD: {
								// Extracting the yellow or red card
								String playerName = jsonEvent.getString("player_name");
								Player player = findPlayerByName(players, playerName);
								String colorStr = jsonEvent.getString("color");
								if (player != null) {
									// Only track the penalty if the player was found
									eventText.append(player.number).append(" - ");
									String colorName = colorStr != null ? colorStr.toLowerCase(Locale.ROOT) : null;
									CardColor color;
									if ("yellow".equals(colorName)) {
										color = CardColor.YELLOW;
									} else if ("red".equals(colorName)) {
										color = CardColor.RED;
									} else {
										color = null;
									}
									// A card colour other than yellow or red for a known player
									// throws here.
									Objects.requireNonNull(color);
									Card card = new Card(color, timeInMinutes);
									player.cards.add(card);
								}
								// The text is produced even when the player was not found.
								eventText.append(playerName).append(" has got ").append(colorStr).append(" card.");
								}
								break;
							case COMMENT:
								String comment = jsonEvent.getString("comment");
								eventText.append(comment);
								break;
						} // switch
						} // if

					// Filtering out regulation infringement records
					String text = eventText.toString();
					Event event = new Event(timeInMinutes, timeInSeconds, eventType, text);
					// The filter applies to the text of every event type, not just comments.
					if (!commentFilter.containsMatchIn(text)) {
						events.add(event);
					}
				} // inner for
									} // outer for
		} // if

		// Events of live matches are reversed
		if (match.status == MatchStatus.NOW_PLAYING) {
			// Reversed only after all events are built, so the running scores stay chronological
			// while live matches list the newest first.
			Collections.reverse(events);
		}
		return events;
	}

	/**
	 * Looks up a player by name. Convenient for properly matching cards (card events carry player names, not player IDs),
	 * and for keeping track of substitutions.
	 *
	 * @param players The map to look in.
	 * @param name The name of the player.
	 * @return The corresponding {@link Player} object if the player was found; {@code null} otherwise.
	 */
	public static Player findPlayerByName(HashMap<Integer, Player> players, String name) {
		// Exact, case-sensitive match. HashMap order is unspecified, so with duplicate names
		// either player may be returned, and a null name throws.
		for(Player p : players.values()) {
			if(name.equals(p.name)) {
				return p;
			}
		}
		return null;
	}

}
