/*
 * Groups a loaded flag, a facts map and lists of signals and errors into one value object.
 * Equality, hashing and the text form all use the four fields in declaration order, so two
 * instances built from equal collections compare equal and hash alike.
 */
package app.startup;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class NativeDeviceInfo {
    public final boolean libraryLoaded;
    public final Map facts;
    public final List signals;
    public final List errors;

    /**
     * Only signals is null-checked here, and a null there throws at construction; equals and
     * hashCode also call methods on facts and errors, so callers must pass non-null values for
     * those too.
     */
    public NativeDeviceInfo(boolean libraryLoaded, Map facts, List signals, List errors) {
        Intrinsics.checkNotNullParameter(signals, "signals");
        this.libraryLoaded = libraryLoaded;
        this.facts = facts;
        this.signals = signals;
        this.errors = errors;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof NativeDeviceInfo) {
            NativeDeviceInfo nativeDeviceInfo = (NativeDeviceInfo) obj;
            if (this.libraryLoaded == nativeDeviceInfo.libraryLoaded && this.facts.equals(nativeDeviceInfo.facts) && Intrinsics.areEqual(this.signals, nativeDeviceInfo.signals) && this.errors.equals(nativeDeviceInfo.errors)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Each field's hash is added to the running value, which is then multiplied by 31; the
        // last field is added without a further multiply. Example: true with an empty map and two
        // empty lists gives 1231*31 = 38161, then (0+38161)*31 = 1182991, then (1+1182991)*31 =
        // 36672752, then 1+36672752 = 36672753.
        int hash = Boolean.hashCode(this.libraryLoaded) * 31;
        int hash2 = (this.facts.hashCode() + hash) * 31;
        int hash3 = (this.signals.hashCode() + hash2) * 31;
        return this.errors.hashCode() + hash3;
    }

    public final String toString() {
        return "NativeDeviceInfo(libraryLoaded=" + this.libraryLoaded + ", facts=" + this.facts + ", signals=" + this.signals + ", errors=" + this.errors + ")";
    }
}
