package com.google.firebase.remoteconfig;

import com.bribenix.R;
import com.bribenix.application.App;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * STAND-IN for FirebaseRemoteConfig (firebase-config is not served here; the old API of before
 * AndroidX). The remote values are published by the app's own server, the stand-in server, at
 * "remoteconfig/" under the app's setting server_url, as one JSON object of keys and values.
 * fetch() reads them, activateFetched() makes them the active values, and each getter hands back
 * the active value of a key, else the default the app set, else 0, false or "".
 */
public class FirebaseRemoteConfig {
    private static final Executor FETCHES = Executors.newCachedThreadPool();
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private volatile Map<String, String> fetched;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Replaces the defaults with the given keys and values. */
    public synchronized void setDefaults(Map<String, Object> values) {
        defaults.clear();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
    }

    /** Fetches the published values. The app asks for them with no cache time, so each call fetches. */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        String server = App.getInstance().getString(R.string.server_url);
        return Tasks.call(FETCHES, () -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(server + "remoteconfig/").openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("remote config fetch failed: " + connection.getResponseCode());
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                in.transferTo(body);
            }
            JSONObject published = new JSONObject(body.toString(StandardCharsets.UTF_8.name()));
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> keys = published.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, published.getString(key));
            }
            fetched = values;
            return null;
        });
    }

    /** Makes the last fetched values active; false when nothing new was fetched. */
    public synchronized boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active.clear();
        active.putAll(fetched);
        fetched = null;
        return true;
    }

    public double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key));
    }

    public synchronized String getString(String key) {
        String value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        return value == null ? "" : value;
    }
}
