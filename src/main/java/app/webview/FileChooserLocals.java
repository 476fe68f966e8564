/*
 * Holds one static NullableFactory, built once in the static initializer from a ProbeScope created
 * with 17.
 */
package app.webview;

import app.bridge.NullableFactory;
import app.bridge.ProbeScope;

public abstract class FileChooserLocals {
    public static final NullableFactory LocalFileChooserHandler;

    static {
        ProbeScope factory = new ProbeScope(17);
        LocalFileChooserHandler = new NullableFactory(factory);
    }
}
