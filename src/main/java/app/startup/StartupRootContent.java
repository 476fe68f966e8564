/*
 * The composable body of the main screen. It renders the start route with the main view model and
 * the host activity's route mapper, through Utils.renderRoute with ScreenContent.
 */
package app.startup;

import app.screen.ScreenContent;
import app.navigation.RouteMapper;
import app.webscreen.MainViewModel;

import com.welvitra.dynamicdisk.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StartupRootContent implements Function2 {
    public final MainActivity host;
    public final String startRoute;
    public final MainViewModel viewModel;

    public StartupRootContent(String startRoute, MainViewModel viewModel, MainActivity host) {
        this.startRoute = startRoute;
        this.viewModel = viewModel;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        C.M_2 composer = (C.M_2) obj;
        // Rendering happens unless the low two bits of the flags equal 2 and composer.A() returns
        // true; in that case only composer.R() is called. For example, flags 2 with A() false
        // still render, and flags 0 always render.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.A()) {
            RouteMapper routeMapper = this.host.routeMapper;
            app.util.Utils.renderRoute(this.startRoute, this.viewModel, routeMapper, ScreenContent.class, composer, 0);
        } else {
            composer.R();
        }
        return Unit.INSTANCE;
    }
}
