// Stand-in for Compose's Composer under the name the theme code uses (ThemeColorSchemes): the same composer.
package app.bridge;

public class ComposerHandle extends Composer {
    public final boolean isSkipping() {
        return getSkipping();
    }

    public final void startDefaults() {
    }

    public final boolean isDefaultsInvalid() {
        return false;
    }

    public final void endDefaults() {
    }

    public final void startReplaceGroup(int key) {
        startGroup(key, null);
    }

    public final void end(boolean node) {
        endGroup();
    }
}
