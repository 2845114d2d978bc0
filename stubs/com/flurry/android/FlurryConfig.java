// Stand-in for Flurry's remote config: the "server" is a local JSON object file named by the
// system property flurry.config; fetched values apply once activated, as in the SDK.
package com.flurry.android;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class FlurryConfig {

    private static final String FILE_PROPERTY = "flurry.config";

    private static FlurryConfig instance;

    private final ArrayList<FlurryConfigListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private HashMap<String, String> fetched;
    private HashMap<String, String> activated = new HashMap<>();

    public static synchronized FlurryConfig getInstance() {
        if (instance == null) {
            instance = new FlurryConfig();
        }
        return instance;
    }

    static synchronized void startSession() {
        instance = new FlurryConfig();
    }

    public void registerListener(FlurryConfigListener listener) {
        listeners.add(listener);
    }

    /** Reads the file after the caller returns, on the main thread, and reports to the listeners. */
    public void fetchConfig() {
        handler.post(() -> {
            HashMap<String, String> values = new HashMap<>();
            try {
                String path = System.getProperty(FILE_PROPERTY);
                if (path == null) {
                    throw new IllegalStateException("no remote config file set");
                }
                JSONObject json = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    values.put(key, json.getString(key));
                }
            } catch (Exception e) {
                for (FlurryConfigListener listener : new ArrayList<>(listeners)) {
                    listener.onFetchError(false);
                }
                return;
            }
            boolean changed = !values.equals(fetched != null ? fetched : activated);
            fetched = values;
            for (FlurryConfigListener listener : new ArrayList<>(listeners)) {
                if (changed) {
                    listener.onFetchSuccess();
                } else {
                    listener.onFetchNoChange();
                }
            }
        });
    }

    /** Makes the fetched values the ones getString reads; false when nothing new was fetched. */
    public boolean activateConfig() {
        if (fetched == null) {
            return false;
        }
        activated = fetched;
        fetched = null;
        for (FlurryConfigListener listener : new ArrayList<>(listeners)) {
            listener.onActivateComplete(false);
        }
        return true;
    }

    public String getString(String key, String defaultValue) {
        String value = activated.get(key);
        return value != null ? value : defaultValue;
    }
}
