// Stand-in for an androidx.lifecycle class that the SavedStateRegistry recreates by name (obfuscated as androidx.lifecycle.l_2).
package androidx.lifecycle;

public final class l_2 {
}
