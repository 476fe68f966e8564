// Stand-in for Voyager ScreenDisposable (onDispose(screen), called here onScreenDestroyed).
package app.navigation;

import cafe.adriel.voyager.core.screen.Screen;

public interface ScreenLifecycleObserver {
    void onScreenDestroyed(Screen screen);
}
