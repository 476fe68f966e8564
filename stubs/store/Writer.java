// Stand-in for an unidentified DataStore writer (SwitchLambda kind 17's edit lambda): writes one string under KEY.
package store;

import preferences.MutablePreferences;
import preferences.PreferenceKey;

public final class Writer {
    public static final PreferenceKey<String> KEY = new PreferenceKey<>("value");

    public void write(MutablePreferences preferences, String value) {
        preferences.set(KEY, value);
    }
}
