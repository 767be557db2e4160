/*
 * Keeps the three parts of a URL that identify its server and drops the path and query.
 */
package http;

import okhttp3.HttpUrl;

/**
 * The scheme, host and port of an {@link HttpUrl}: where a request goes.
 */
public final class Endpoint {
    public final String scheme;
    public final String host;
    public final int port;

    public Endpoint(HttpUrl url) {
        this.scheme = url.scheme();
        this.host = url.host();
        // HttpUrl always reports a port, the scheme's default when none was written, so an https
        // URL without a port gives 443.
        this.port = url.port();
    }

    /**
     * Returns 80 for http, 443 for https and -1 for any other scheme.
     */
    public static int defaultPort(String scheme) {
        return HttpUrl.defaultPort(scheme);
    }
}
