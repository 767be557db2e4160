package app.data.match;

import android.os.Build;

import A.l_2;

import a1.d;

import b1.e_2;
import b1.q_2;
import b1.r_2;
import b1.t_2;
import b1.v_2;
import b1.x_2;
import b1.y_2;

import app.util.o_2;

import i2.g_2;

import kotlin.jvm.internal.Intrinsics;

import l1.f_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.Charset;

public final class HttpService {
    public final t_2 client;

    public HttpService(@NotNull t_2 httpClient) {
        Intrinsics.checkNotNullParameter(httpClient, "httpClient");
        client = httpClient;
    }

    public final String fetchText(@Nullable String urlString) throws IOException {
        if (urlString == null) {
            return "";
        }
        l_2 requestBuilder = new l_2(5);
        String androidVersion = Build.VERSION.RELEASE;
        // Android releases below 8.0, except 7.1.1 and 7.1.2, load over plain http
        boolean useHttp = Build.VERSION.SDK_INT < 26 ? !f_2.y(new String[]{"7.1.1", "7.1.2"}).contains(androidVersion) : false;
        if (useHttp && urlString.startsWith("https://")) {
            String strippedUrl = urlString.substring("https://".length());
            Intrinsics.checkNotNullExpressionValue(strippedUrl, "substring(...)");
            urlString = "http://".concat(strippedUrl);
        }

        URL urlObject = new URL(urlString);
        String httpUrl = urlObject.toString();
        e_2 httpUrlBuilder = new e_2();
        q_2 parsedUrl = null;
        if (httpUrlBuilder.c(null, httpUrl) == 1) {
            parsedUrl = httpUrlBuilder.a();
        }

        if (parsedUrl == null) {
            String message = "unexpected url: " + urlObject;
            throw new IllegalArgumentException(message);
        }

        requestBuilder.b = parsedUrl;
        v_2 request = requestBuilder.b();
        t_2 httpClient = client;

        x_2 response = (new d(httpClient, request)).c();
        x_2 headers = response.h;
        headers.c("Content-Length");
        headers.c("Content-Type");
        headers.c("Content-Encoding");

        y_2 source = response.g;
        long contentLength = source.a();
        if (contentLength > (long) Integer.MAX_VALUE) {
            throw new IOException("Cannot buffer entire body for content length: " + contentLength);
        }

        g_2 bytes = source.v();
        byte[] bodyBytes;

        try {
            bodyBytes = bytes.p();
        } finally {
            o_2.b(bytes);
        }

        if (contentLength != -1L && contentLength != (long) bodyBytes.length) {
            throw new IOException("Content-Length and stream length disagree");
        }

        r_2 mediaType = source.r();
        Charset charset = o_2.c;
        if (mediaType != null) {
            String mediaCharset = mediaType.b;
            if (mediaCharset != null) {
                charset = Charset.forName(mediaCharset);
            }
        }
        String charsetName = charset.name();
        return new String(bodyBytes, charsetName);
    }


}
