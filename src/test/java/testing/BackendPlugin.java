package testing;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Starts the backend stand-in before Robolectric creates the first application: BaseApplication.onCreate touches
 * DomainManager, whose OkHttpClient takes the JVM's trust (the stand-in's certificate) when it is built.
 * Registered in META-INF/services, so it holds whatever test class runs first.
 */
public final class BackendPlugin implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        Backend.get();
    }
}
