// Stand-in for an unidentified library holder of a Context (FunctionAdapter kind 5 compares a package name with its package).
package runtime;

import android.content.Context;

public final class PackageHolder {
    public final Context context;

    public PackageHolder(Context context) {
        this.context = context;
    }
}
