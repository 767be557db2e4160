/*
 * Wires the app's services by hand. shared wraps each provider so that it builds its object on the
 * first get and returns that same object afterwards. One OkHttpClient serves both HttpService and
 * Picasso, and the HTTP service feeds the repositories. Most providers are lambdas that read other
 * provider fields only when first invoked. The ServiceProvider ones instead receive providers at
 * construction, which makes assignment order matter. createClient can redirect every request to a
 * server named by a system property.
 */
package app.di;

import android.app.Application;

import androidx.preference.PreferenceManager;

import app.data.cache.MatchListCache;
import app.data.cache.MatchStatisticsCache;
import app.data.match.EventParser;
import app.data.match.FlagResolver;
import app.data.match.HttpService;
import app.data.match.MatchRepository;
import app.data.match.ServiceProvider;
import app.data.match.SettingsService;
import app.data.match.TeamStatisticsCalculator;
import app.data.match.TimeZoneTable;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.io.File;

import javax.inject.Provider;

import kotlin.Lazy;
import kotlin.LazyKt;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import soccer.json.JsonMatchParser;
import soccer.json.MatchParser;
import soccer.json.MatchStyles;

/**
 * Builds the application's services by hand, each once and on first use.
 */
public final class AppComponent {
    /** Names the server (scheme, host and port) that every request goes to instead of the real one. */
    private static final String SERVER_PROPERTY = "worldkorfball.server";

    /**
     * Every provider is typed as Object, so callers cast what get returns, as the lambdas below
     * do.
     */
    private final Provider<Object> okHttpClientProvider;
    private final Provider<Object> httpServiceProvider;
    private final Provider<Object> picassoProvider;
    public final Provider<Object> settingsServiceProvider;
    public final Provider<Object> competitionListRepositoryProvider;
    public final Provider<Object> matchRepositoryProvider;
    public final Provider<Object> flagResolverProvider;
    public final Provider<Object> timeZoneTableProvider;
    public final Provider<Object> playerPictureLoaderProvider;
    public final Provider<Object> teamStatisticsCalculatorProvider;

    public AppComponent(Application application) {
        okHttpClientProvider = shared(this::createClient);
        httpServiceProvider = shared(() -> new HttpService((OkHttpClient) okHttpClientProvider.get()));
        picassoProvider = shared(() -> new Picasso.Builder(application)
                .downloader(new OkHttp3Downloader((OkHttpClient) okHttpClientProvider.get())).build());
        settingsServiceProvider = shared(() ->
                new SettingsService(PreferenceManager.getDefaultSharedPreferences(application)));
        // Unlike the lambdas, ServiceProvider receives httpServiceProvider's current value now, so
        // that field must already be assigned above. Moving this line earlier would pass null.
        competitionListRepositoryProvider = shared(new ServiceProvider(httpServiceProvider));
        // The two caches sit in separate subdirectories of the cache dir, so their DiskLruCache
        // journals stay apart. Either cache may hold null if opening fails.
        matchRepositoryProvider = shared(() -> new MatchRepository(
                new MatchStatisticsCache(new File(application.getCacheDir(), "statistics")),
                new MatchListCache(new File(application.getCacheDir(), "matches")),
                (JsonMatchParser) MatchStyles.matchListParser.get(),
                (MatchParser) MatchStyles.matchParser.get(),
                (HttpService) httpServiceProvider.get()));
        flagResolverProvider = shared(() -> new FlagResolver(application));
        timeZoneTableProvider = shared(() -> new TimeZoneTable(application));
        // Takes picassoProvider and settingsServiceProvider as they stand, so both must be
        // assigned before this line.
        playerPictureLoaderProvider = shared(new ServiceProvider(picassoProvider, settingsServiceProvider, 1));
        teamStatisticsCalculatorProvider = shared(() ->
                new TeamStatisticsCalculator(new EventParser()));
    }

    /**
     * Creates the one HTTP client; with the server property set, it sends every request there,
     * keeping path and query.
     */
    private OkHttpClient createClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Read only when the client is first built, so setting the property after the client
        // exists has no effect.
        String server = System.getProperty(SERVER_PROPERTY);
        if (server != null) {
            // HttpUrl.get throws IllegalArgumentException for a value that is not an http or https
            // URL. That makes the first client lookup fail.
            HttpUrl target = HttpUrl.get(server);
            builder.addInterceptor(chain -> {
                Request request = chain.request();
                // Only scheme, host and port change. For example, with an http target on port
                // 8080, a request for /api/matches/5?x=1 keeps that path and query but goes to the
                // target host.
                HttpUrl url = request.url().newBuilder()
                        .scheme(target.scheme()).host(target.host()).port(target.port()).build();
                return chain.proceed(request.newBuilder().url(url).build());
            });
        }
        return builder.build();
    }

    /**
     * Gives the one instance its source makes, made on the first call.
     */
    private static Provider<Object> shared(Provider<?> source) {
        // Kotlin's lazy defaults to synchronized mode, so concurrent first calls still build one
        // instance. A source that throws leaves the value unset, and the next get tries again.
        Lazy<Object> instance = LazyKt.lazy(source::get);
        return instance::getValue;
    }
}
