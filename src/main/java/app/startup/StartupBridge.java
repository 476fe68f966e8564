/*
 * Adapter whose e passes its route, view model, route mapper and target class to
 * Utils.renderRoute, together with the composer taken from its first argument.
 */
package app.startup;

import app.navigation.RouteMapper;
import app.webscreen.MainViewModel;

public final class StartupBridge implements r4.e {
    public final String route;
    public final MainViewModel viewModel;
    public final RouteMapper routeMapper;
    public final Class targetClass;

    public StartupBridge(String route, MainViewModel viewModel, RouteMapper routeMapper, Class targetClass, int flags) {
        this.route = route;
        this.viewModel = viewModel;
        this.routeMapper = routeMapper;
        this.targetClass = targetClass;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        C.M_2 composer = (C.M_2) obj;
        ((Integer) obj2).getClass();
        // The second argument is only touched by getClass, so a null there throws. The flags
        // passed on come from C.k_2.x(1), not from that argument.
        int changedFlags = C.k_2.x(1);
        app.util.Utils.renderRoute(this.route, this.viewModel, this.routeMapper, this.targetClass, composer, changedFlags);
        return e4.n_2.a;
    }
}
