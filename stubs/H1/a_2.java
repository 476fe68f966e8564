// Stand-in for androidx.savedstate SavedStateRegistryImpl (obfuscated as H1.a_2; a owner, c lock, d providers, e attached, f restored state, g restored, h saving allowed; a() = performAttach).
package H1;

import android.os.Bundle;

import androidx.lifecycle.p_2;
import androidx.lifecycle.v_2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class a_2 {
    public final v_2 a;
    public final Object c = new Object();
    public final Map<String, F1.d_2> d = new LinkedHashMap<>();
    public boolean e;
    public Bundle f;
    public boolean g;
    public boolean h = true;

    public a_2(v_2 owner) {
        this.a = owner;
    }

    public void a() {
        if (a.g().d != p_2.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        e = true;
    }
}
