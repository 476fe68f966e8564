// Stand-in for androidx DataStore MutablePreferences.
package preferences;

import android.content.SharedPreferences;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MutablePreferences {
    private final Map<PreferenceKey<?>, Object> map = new LinkedHashMap<>();

    public Map<PreferenceKey<?>, Object> asMap() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(map));
    }

    @SuppressWarnings("unchecked")
    public <T> T get(PreferenceKey<T> key) {
        return (T) map.get(key);
    }

    public <T> void set(PreferenceKey<T> key, T value) {
        if (value == null) {
            map.remove(key);
        } else {
            map.put(key, value);
        }
    }

    public <T> T remove(PreferenceKey<T> key) {
        T previous = get(key);
        map.remove(key);
        return previous;
    }

    // The DataStore file of this stand-in is a SharedPreferences file.
    public static MutablePreferences read(SharedPreferences prefs) {
        MutablePreferences preferences = new MutablePreferences();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            preferences.map.put(new PreferenceKey<>(entry.getKey()), entry.getValue());
        }
        return preferences;
    }
}
