// Stand-in for Compose's Composer.Companion (obfuscated as C.n_2): a = Empty.
package C;

public final class n_2 {
    public static final g_2 a = app.bridge.ComposerEmpty.INSTANCE;
}
