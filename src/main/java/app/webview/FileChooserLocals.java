package app.webview;

import app.bridge.NullableFactory;
import app.bridge.ProbeScope;

public abstract class ChromeSharedResources {
    public static final NullableFactory resources;

    static {
        ProbeScope factory = new ProbeScope(17);
        resources = new NullableFactory(factory);
    }
}
