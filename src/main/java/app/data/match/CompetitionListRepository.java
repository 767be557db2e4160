/*
 * Loads tournament data over HTTP through HttpService and turns the text into Tournament objects
 * with TournamentParser's static methods. Both calls fetch again every time. Both wrap network and
 * JSON failures in DataLoadException, so callers handle one checked type.
 */
package app.data.match;

import app.data.json.JsonParseException;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import soccer.json.TournamentParser;
import sport.model.Tournament;

public final class CompetitionListRepository {
    public final TournamentParser parser;
    public final HttpService httpService;

    public CompetitionListRepository(@NotNull TournamentParser jsonCompetitionListParser, @NotNull HttpService httpService) {
        Intrinsics.checkNotNullParameter(jsonCompetitionListParser, "jsonCompetitionListParser");
        Intrinsics.checkNotNullParameter(httpService, "httpService");

        parser = jsonCompetitionListParser;
        this.httpService = httpService;
    }

    /** The competitions of all years, without pools and ranking. */
    public final List<Tournament> getCompetitions() throws DataLoadException {
        try {
            return TournamentParser.parseTournaments(httpService.fetchText(ApiUrls.COMPETITIONS));
        } catch (IOException | JsonParseException e) {
            throw new DataLoadException(e);
        }
    }

    /** One competition with its pools and ranking; nothing is cached, so force changes nothing. */
    public final Tournament getCompetition(int id, boolean force) throws DataLoadException {
        try {
            // Locale.ENGLISH keeps the formatted id in ASCII digits whatever the device locale, so
            // id 42 always puts 42 into the URL.
            return TournamentParser.parseTournament(new JSONObject(
                    httpService.fetchText(String.format(Locale.ENGLISH, ApiUrls.COMPETITION, id))));
        } catch (IOException | JSONException e) {
            throw new DataLoadException(e);
        }
    }
}
