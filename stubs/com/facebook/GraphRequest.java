// Stand-in (stubs/) for part of the Facebook Android SDK, whose Graph and sign-in servers cannot be had here: a graph request. It does a real HTTP GET of <base>/<path>?<params>&access_token=<token>,
// the base read from the system property stil.graph.url, off the main thread, and calls back on it.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public final class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private final AccessToken token;
    private final String path;
    private final Callback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken token, String path, Callback callback) {
        this.token = token;
        this.path = path;
        this.callback = callback;
    }

    public static GraphRequest newGraphPathRequest(AccessToken token, String path, Callback callback) {
        return new GraphRequest(token, path, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Returns nothing, where the SDK's executeAsync returns a GraphRequestAsyncTask.
     */
    public void executeAsync() {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final GraphResponse response = new GraphResponse(get());
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onCompleted(response);
                    }
                });
            }
        }).start();
    }

    private JSONObject get() {
        try {
            StringBuilder query = new StringBuilder();
            for (String key : parameters.keySet()) {
                query.append(URLEncoder.encode(key, "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(parameters.get(key)), "UTF-8")).append('&');
            }
            query.append("access_token=").append(URLEncoder.encode(token.token, "UTF-8"));
            String base = System.getProperty("stil.graph.url", "https://graph.facebook.com");
            HttpURLConnection connection = (HttpURLConnection) new URL(base + "/" + path + "?" + query).openConnection();
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int read; (read = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, read);
                }
                return new JSONObject(body.toString("UTF-8"));
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            Log.d("GraphRequest", "request failed", e);
            return null;
        }
    }
}
