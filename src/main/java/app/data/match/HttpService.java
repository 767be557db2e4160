/*
 * Performs a blocking HTTP GET with OkHttp and returns the whole response body as a string.
 * fetchText builds the request and executes it on the calling thread. It buffers the body into
 * bytes and checks their count against Content-Length. It decodes them with the response charset,
 * or with IoUtils.UTF_8 when the response names none.
 */
package app.data.match;

import okhttp3.HttpUrl;

import okhttp3.MediaType;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.util.IoUtils;

import okio.BufferedSource;

import kotlin.jvm.internal.Intrinsics;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.Charset;

public final class HttpService {
    public final OkHttpClient client;

    public HttpService(@NotNull OkHttpClient httpClient) {
        Intrinsics.checkNotNullParameter(httpClient, "httpClient");
        client = httpClient;
    }

    public final String fetchText(@Nullable String urlString) throws IOException {
        // A null URL is not an error: it yields an empty string and no request is made.
        if (urlString == null) {
            return "";
        }
        Request.Builder requestBuilder = new Request.Builder();

        // new URL throws MalformedURLException, which is an IOException, for a malformed string. A
        // string that URL accepts but OkHttp rejects fails below with IllegalArgumentException.
        URL urlObject = new URL(urlString);
        String httpUrl = urlObject.toString();
        HttpUrl parsedUrl = HttpUrl.parse(httpUrl);

        if (parsedUrl == null) {
            String message = "unexpected url: " + urlObject;
            throw new IllegalArgumentException(message);
        }

        requestBuilder.url(parsedUrl);
        Request request = requestBuilder.build();

        Response response = client.newCall(request).execute();

        ResponseBody body = response.body();
        long contentLength = body.contentLength();
        // Java array lengths are ints, so a declared length above Integer.MAX_VALUE fails before
        // any byte is read.
        if (contentLength > (long) Integer.MAX_VALUE) {
            throw new IOException("Cannot buffer entire body for content length: " + contentLength);
        }

        BufferedSource source = body.source();
        byte[] bodyBytes;

        try {
            bodyBytes = source.readByteArray();
        } finally {
            IoUtils.closeQuietly(source);
        }

        // A Content-Length of -1 means unknown and skips this check. A header of 100 with 90 bytes
        // read throws.
        if (contentLength != -1L && contentLength != (long) bodyBytes.length) {
            throw new IOException("Content-Length and stream length disagree");
        }

        MediaType mediaType = body.contentType();
        Charset charset = IoUtils.UTF_8;
        if (mediaType != null) {
            Charset mediaCharset = mediaType.charset();
            if (mediaCharset != null) {
                charset = mediaCharset;
            }
        }
        String charsetName = charset.name();
        return new String(bodyBytes, charsetName);
    }


}
