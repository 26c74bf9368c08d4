// Replacement of LiteHttp (not served): sends one request over HttpURLConnection, synchronously, with the config's headers and timeouts.
package com.litesuits.http;

import android.util.Log;

import com.litesuits.http.data.NameValuePair;
import com.litesuits.http.request.param.HttpMethods;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class LiteHttp {
    private final HttpConfig config;

    private LiteHttp(HttpConfig config) {
        this.config = config;
    }

    public static LiteHttp newInstance(HttpConfig config) {
        return new LiteHttp(config);
    }

    public HttpConfig getConfig() {
        return config;
    }

    /** Sends body (JSON, or nothing when null) to url and returns the answer's text; throws on a failed exchange. */
    public String perform(String url, HttpMethods method, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(config.connectTimeout);
            connection.setReadTimeout(config.socketTimeout);
            connection.setRequestMethod(method.getMethodName());
            for (NameValuePair header : config.commonHeaders) {
                connection.setRequestProperty(header.getName(), header.getValue());
            }
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            // A status outside 200 to 299 throws here, after a single attempt; LiteHttp can be set
            // to retry a failed request.
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                for (int n; (n = in.read(chunk)) != -1; ) {
                    buffer.write(chunk, 0, n);
                }
                String text = buffer.toString("UTF-8");
                if (config.debugged) {
                    Log.d("LiteHttp", method + " " + url + " -> " + code);
                }
                return text;
            }
        } finally {
            connection.disconnect();
        }
    }
}
