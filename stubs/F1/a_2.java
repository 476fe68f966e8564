// Stand-in for androidx.savedstate Recreator.SavedStateProvider (obfuscated as F1.a_2; a = names of the classes to recreate).
package F1;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class a_2 implements d_2 {
    public final Set<String> a = new LinkedHashSet<>();

    public a_2(Object registry) {
    }

    @Override
    public Bundle a() {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("classes_to_restore", new ArrayList<>(a));
        return bundle;
    }
}
