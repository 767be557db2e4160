package app.data.match;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import soccer.json.TournamentParser;

public final class CompetitionListRepository {
    public final TournamentParser parser;
    public final HttpService httpService;

    public CompetitionListRepository(@NotNull TournamentParser jsonCompetitionListParser, @NotNull HttpService httpService) {
        Intrinsics.checkNotNullParameter(jsonCompetitionListParser, "jsonCompetitionListParser");
        Intrinsics.checkNotNullParameter(httpService, "httpService");

        parser = jsonCompetitionListParser;
        this.httpService = httpService;
    }

}
