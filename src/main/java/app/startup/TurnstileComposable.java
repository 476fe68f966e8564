package app.startup;

import app.screen.ScreenContent;
import app.navigation.RouteMapper;
import app.webscreen.MainViewModel;

import com.welvitra.dynamicdisk.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TurnstileComposable implements Function2 {
    public final MainActivity host;
    public final String label;
    public final MainViewModel viewModel;

    public TurnstileComposable(String label, MainViewModel viewModel, MainActivity host) {
        this.label = label;
        this.viewModel = viewModel;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        C.M_2 composer = (C.M_2) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.A()) {
            RouteMapper routeMapper = this.host.routeMapper;
            app.util.Utils.renderRoute(this.label, this.viewModel, routeMapper, ScreenContent.class, composer, 0);
        } else {
            composer.R();
        }
        return Unit.INSTANCE;
    }
}
