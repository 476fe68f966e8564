/*
 * Implements a two-argument function that renders startup content for the current StartupState,
 * choosing its work by mode. In mode 0 it sets up one node, then runs four independent blocks:
 * route navigation for RouteState, a splash tracker while idle or while a RouteState still has
 * splashVisible set, a TokenWebView bound to the view model's onHumanVerificationToken and
 * onHumanVerificationFailure for ErrorState, and a second TokenWebView whenever verificationToken
 * holds a TokenSession. Any other mode builds a mode-0 instance from the same fields and passes it
 * on through N.g_2.e and y.J_2.a.
 */
package app.startup;

import app.bridge2.TokenSession;
import app.navigation.RouteMapper;
import app.reference.BoundFunctionReference;
import app.startup2.AppUtils;
import app.startup.StartupState;
import app.tasks.NavigationTask;
import app.util.Utils;
import app.webscreen.ErrorState;
import app.webscreen.IdleState;
import app.webscreen.MainViewModel;
import app.webscreen.RouteState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class VerificationContent implements Function2 {
    // 0 renders the content itself; any other value wraps a mode-0 instance in a container
    public final int mode;
    public final StartupState state;
    public final String route;
    public final RouteMapper routeMapper;
    public final Class targetClass;
    public final MainViewModel viewModel;
    /**
     * Read through getValue() as a Boolean in the splash condition and handed to
     * SplashAnimationTracker.
     */
    public final C.j0_2 splashVisible;
    public final C.j0_2 animationDone;
    /**
     * Its value is read as a nullable TokenSession on every mode-0 run; non-null shows the token
     * web view block.
     */
    public final C.e1_2 verificationToken;

    /**
     * mode comes last here but first among the fields; the default branch relies on this parameter
     * order when it builds its mode-0 instance.
     */
    public VerificationContent(StartupState startupState, String route, RouteMapper routeMapper, Class targetClass, MainViewModel startupViewModel, C.j0_2 splashVisible, C.j0_2 animationDone, C.e1_2 verificationToken, int mode) {
        this.mode = mode;
        this.state = startupState;
        this.route = route;
        this.routeMapper = routeMapper;
        this.targetClass = targetClass;
        this.viewModel = startupViewModel;
        this.splashVisible = splashVisible;
        this.animationDone = animationDone;
        this.verificationToken = verificationToken;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // In both branches obj is cast to C.M_2 and obj2 to a Number whose int value is tested.
        switch (this.mode) {
            case 0:
                C.M_2 composer = (C.M_2) obj;
                // When the low two bits of obj2 are exactly 2 (6 & 3 = 2, but 3 & 3 = 3) and
                // composer.A() returns true, the only call is composer.R() and nothing else is
                // built.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.A()) {
                    composer.R();
                } else {
                    r0.z_2 measurePolicy = r.m_2.d(T.a_2.l, false);
                    // Long.hashCode folds the long S_3 into an int by XORing its high and low 32
                    // bits.
                    int keyHash = Long.hashCode(composer.S_3);
                    C.y0_2 localMap = composer.l();
                    StartupState startupState = this.state;
                    String route = this.route;
                    T.l_2 modifier = g.a_2.O(composer, T.i_2.a);
                    t0.h_2.k.getClass();
                    t0.f_2 applier = t0.g_2.b;
                    // The setup runs in this order: a0(), then k(applier) or k0() depending on
                    // composer.R_3, then the w and t calls, each paired with its own t0.g_2 key;
                    // the branch ends with q(true) after all four blocks.
                    composer.a0();
                    if (composer.R_3) {
                        composer.k(applier);
                    } else {
                        composer.k0();
                    }
                    C.k_2.w(composer, measurePolicy, t0.g_2.f);
                    C.k_2.w(composer, localMap, t0.g_2.e_2);
                    C.k_2.w(composer, keyHash, t0.g_2.g);
                    C.k_2.t(composer, t0.g_2.h);
                    C.k_2.w(composer, modifier, t0.g_2.d);
                    // Each content block is opened with X and a constant and closed with q(false)
                    // whether or not its condition holds, so the calls stay balanced on every
                    // path.
                    composer.X(419822978);
                    if (startupState instanceof RouteState) {
                        composer.X(-1633490746);
                        // The non-short-circuit | makes both f checks run every time. The stored
                        // object is read back with L() and replaced through h0 when either check
                        // returns true or the read value equals C.n_2.a.
                        boolean invalid = composer.f(route) | composer.f(startupState);
                        Object navigationTask = composer.L();
                        if (invalid || navigationTask == C.n_2.a) {
                            navigationTask = new NavigationTask(route, startupState, null, 2);
                            composer.h0(navigationTask);
                        }
                        Function2 navigate = (Function2) navigationTask;
                        composer.q(false);
                        // The task is passed to C.k_2.e together with route, and the route is then
                        // rendered by Utils.renderRoute with the mapper and target class.
                        C.k_2.e(composer, route, navigate);
                        Utils.renderRoute(route, this.routeMapper, this.targetClass, composer, 0);
                    }
                    composer.q(false);
                    composer.X(419840013);
                    boolean idle = Intrinsics.areEqual(startupState, IdleState.INSTANCE);
                    C.j0_2 splashVisible = this.splashVisible;
                    // The splash block runs for IdleState, or for a RouteState while splashVisible
                    // is true, and never for ErrorState; a RouteState with splashVisible false
                    // renders only the route from the block above.
                    if (idle || ((startupState instanceof RouteState) && ((Boolean) splashVisible.getValue()).booleanValue())) {
                        composer.X(-1224400529);
                        boolean invalid = composer.f(route) | composer.f(startupState);
                        Object splashTracker = composer.L();
                        if (invalid || splashTracker == C.n_2.a) {
                            // Rebuilt under the same route and state checks as the navigation
                            // task; the tracker receives animationDone, route, state and
                            // splashVisible, and is cast to r4.a_2 for StartupState.render.
                            splashTracker = new SplashAnimationTracker(this.animationDone, route, startupState, splashVisible);
                            composer.h0(splashTracker);
                        }
                        r4.a_2 getter = (r4.a_2) splashTracker;
                        composer.q(false);
                        StartupState.render(getter, composer, 0);
                    }
                    composer.q(false);
                    composer.X(419859160);
                    if (startupState instanceof ErrorState) {
                        // The error message is passed to V alongside the block's constant before
                        // the two callbacks are set up.
                        composer.V(419861374, ((ErrorState) startupState).message);
                        composer.X(5004770);
                        MainViewModel startupViewModel = this.viewModel;
                        // Both callbacks are replaced when h(startupViewModel) returns true or the
                        // read value equals C.n_2.a; each is a BoundFunctionReference to a
                        // one-argument String method on MainViewModel, with final argument 1 for
                        // the token callback and 2 for the failure callback.
                        boolean onTokenInvalid = composer.h(startupViewModel);
                        Object onTokenValue = composer.L();
                        if (onTokenInvalid || onTokenValue == C.n_2.a) {
                            BoundFunctionReference functionReference = new BoundFunctionReference(1, startupViewModel, MainViewModel.class, "onHumanVerificationToken", "onHumanVerificationToken(Ljava/lang/String;)V", 0, 0, 1);
                            composer.h0(functionReference);
                            onTokenValue = functionReference;
                        }
                        kotlin.jvm.internal.FunctionReference onTokenReference = (kotlin.jvm.internal.FunctionReference) onTokenValue;
                        composer.q(false);
                        Function1 onToken = (Function1) onTokenReference;
                        composer.X(5004770);
                        boolean onFailureInvalid = composer.h(startupViewModel);
                        Object onFailureValue = composer.L();
                        if (onFailureInvalid || onFailureValue == C.n_2.a) {
                            onFailureValue = new BoundFunctionReference(1, startupViewModel, MainViewModel.class, "onHumanVerificationFailure", "onHumanVerificationFailure(Ljava/lang/String;)V", 0, 0, 2);
                            composer.h0(onFailureValue);
                        }
                        kotlin.jvm.internal.FunctionReference onFailureReference = (kotlin.jvm.internal.FunctionReference) onFailureValue;
                        composer.q(false);
                        // TokenWebView takes the token callback first and the failure callback
                        // second.
                        AppUtils.TokenWebView(onToken, (Function1) onFailureReference, composer, 0);
                        composer.q(false);
                    }
                    composer.q(false);
                    // This block depends only on verificationToken, not on state, so it can render
                    // alongside the error block when both apply.
                    TokenSession tokenState = (TokenSession) this.verificationToken.getValue();
                    composer.X(419872520);
                    if (tokenState != null) {
                        // tokenState.token is passed to V with the block constant; the two
                        // TokenSessionCallback objects wrap the same session and differ only in
                        // their second argument, 0 for the token callback and 1 for the failure
                        // callback.
                        composer.V(1600081017, tokenState.token);
                        composer.X(5004770);
                        boolean onTokenInvalid = composer.f(tokenState);
                        Object onTokenValue = composer.L();
                        if (onTokenInvalid || onTokenValue == C.n_2.a) {
                            onTokenValue = new TokenSessionCallback(tokenState, 0);
                            composer.h0(onTokenValue);
                        }
                        Function1 onToken = (Function1) onTokenValue;
                        composer.q(false);
                        composer.X(5004770);
                        boolean onFailureInvalid = composer.f(tokenState);
                        Object onFailureValue = composer.L();
                        if (onFailureInvalid || onFailureValue == C.n_2.a) {
                            onFailureValue = new TokenSessionCallback(tokenState, 1);
                            composer.h0(onFailureValue);
                        }
                        Function1 onFailure = (Function1) onFailureValue;
                        composer.q(false);
                        AppUtils.TokenWebView(onToken, onFailure, composer, 0);
                        composer.q(false);
                    }
                    composer.q(false);
                    composer.q(true);
                }
                return Unit.INSTANCE;
            default:
                C.M_2 composer2 = (C.M_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.A()) {
                    composer2.R();
                } else {
                    // Each run builds a new mode-0 instance from the same fields and passes it,
                    // wrapped by N.g_2.e with a constant, to y.J_2.a; the null, 0L, 12582912 and
                    // 127 arguments are passed as given.
                    C.e1_2 verificationToken = this.verificationToken;
                    y.J_2.a(null, 0L, N.g_2.e(-1995386872, new VerificationContent(this.state, this.route, this.routeMapper, this.targetClass, this.viewModel, this.splashVisible, this.animationDone, verificationToken, 0), composer2), composer2, 12582912, 127);
                }
                return Unit.INSTANCE;
        }
    }
}
