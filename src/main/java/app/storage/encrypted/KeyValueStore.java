package app.storage.encrypted;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.coroutines.flow.MutableStateFlow;

/** The app's plain key-value store (one SharedPreferences file), reached as globals.AppGlobals.store. */
public final class KeyValueStore {
    public final SharedPreferences prefs;
    /** Observable values of keys that someone watches; writes through this store update them. */
    public final Map<String, MutableStateFlow<Object>> flows = new ConcurrentHashMap<>();

    public KeyValueStore(Context context) {
        this.prefs = context.getSharedPreferences("app_store", Context.MODE_PRIVATE);
    }

    public SharedPreferences preferences() {
        return prefs;
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        if (value == null) {
            remove(key);
            return;
        }
        prefs.edit().putString(key, value).apply();
        MutableStateFlow<Object> flow = flows.get(key);
        if (flow != null) {
            flow.setValue(value);
        }
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
        MutableStateFlow<Object> flow = flows.get(key);
        if (flow != null) {
            flow.setValue(null);
        }
    }
}
