// Stand-in for the type of Compose's Composer.Companion.Empty (obfuscated as C.g_2).
package C;

public final class g_2 {
    @Override
    public String toString() {
        return "Empty";
    }
}
