// Stand-in for Compose's Composer.Companion.Empty (the value of a slot not yet remembered).
package app.bridge;

public final class ComposerEmpty {
    public static final C.g_2 INSTANCE = new C.g_2();
}
