// Stand-in for androidx.savedstate SavedStateRegistry.SavedStateProvider (obfuscated as F1.d_2; a() = saveState()).
package F1;

import android.os.Bundle;

public interface d_2 {
    Bundle a();
}
