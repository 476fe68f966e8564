// Stand-in for androidx.savedstate's bundle factory (obfuscated as D2.b_2; g() = savedState()).
package D2;

import android.os.Bundle;

public final class b_2 {
    private b_2() {
    }

    public static Bundle g() {
        return new Bundle();
    }
}
