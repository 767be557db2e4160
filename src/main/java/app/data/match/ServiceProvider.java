package app.data.match;

import h1.w_2;

import j1.a_2;

import soccer.json.MatchStyles;
import soccer.json.TournamentParser;

public final class ServiceProvider implements a_2 {
    public final a_2 firstProvider;
    public final a_2 secondProvider;
    public final int kind;

    public ServiceProvider(a_2 secondProvider) {
        this.kind = 0;
        this.firstProvider = MatchStyles.firstStyle;
        this.secondProvider = secondProvider;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0: {
                return new CompetitionListRepository((TournamentParser) this.firstProvider.get(), (HttpService) this.secondProvider.get());
            }
            case 1: {
                w_2 picasso = (w_2) this.firstProvider.get();
                return new PlayerPictureLoader(picasso, (SettingsService) this.secondProvider.get());
            }
            default: {
                w_2 picasso = (w_2) this.firstProvider.get();
                return new PictureLoaderConfig(picasso, (SettingsService) this.secondProvider.get());
            }
        }
    }

    public ServiceProvider(a_2 firstProvider, a_2 secondProvider, int kind) {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

}
