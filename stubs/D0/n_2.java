// Stand-in for Firebase Messaging's SharedPreferencesQueue (obfuscated D0.n_2): prefs, queue name, separator, queue.
package D0;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

public final class n_2 {
    public final SharedPreferences m;
    public final String n;
    public final String o;
    public final ArrayDeque<String> p = new ArrayDeque<>();

    public n_2(SharedPreferences prefs, String queueName, String separator) {
        this.m = prefs;
        this.n = queueName;
        this.o = separator;
    }
}
