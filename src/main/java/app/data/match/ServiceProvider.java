/*
 * Injection provider that builds one of three services from two other providers, chosen by kind.
 * get() creates a new instance on every call: kind 0 gives a CompetitionListRepository, kind 1 a
 * PlayerPictureLoader, and any other value a PictureLoaderConfig. The casts require each provider
 * to supply the matching type, or get() throws ClassCastException.
 */
package app.data.match;

import com.squareup.picasso.Picasso;

import javax.inject.Provider;

import soccer.json.MatchStyles;
import soccer.json.TournamentParser;

public final class ServiceProvider implements Provider {
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final int kind;

    /**
     * This form fixes kind 0 and takes the tournament parser from MatchStyles, so only the
     * HttpService provider is passed in.
     */
    public ServiceProvider(Provider secondProvider) {
        this.kind = 0;
        this.firstProvider = MatchStyles.tournamentParser;
        this.secondProvider = secondProvider;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0: {
                return new CompetitionListRepository((TournamentParser) this.firstProvider.get(), (HttpService) this.secondProvider.get());
            }
            case 1: {
                Picasso picasso = (Picasso) this.firstProvider.get();
                return new PlayerPictureLoader(picasso, (SettingsService) this.secondProvider.get());
            }
            default: {
                Picasso picasso = (Picasso) this.firstProvider.get();
                return new PictureLoaderConfig(picasso, (SettingsService) this.secondProvider.get());
            }
        }
    }

    public ServiceProvider(Provider firstProvider, Provider secondProvider, int kind) {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

}
