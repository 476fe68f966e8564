/*
 * One callable with two behaviours, chosen by variant, which each constructor fixes: the first
 * sets 0 and the second sets 1. Both reuse the fields first, second, third and state for different
 * types, so a casts them back according to variant. Variant 0 marks the splash animation done and
 * logs splash_animation_finished. Variant 1 pushes a pair of Float values into an m.w_2 holder
 * only when they changed.
 */
package app.startup;

import app.bridge2.Analytics;
import app.startup.StartupState;

import C.e1_2;
import C.j0_2;

import org.json.JSONObject;

public final class SplashAnimationTracker implements r4.a_2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final e1_2 state;

    public SplashAnimationTracker(j0_2 animationDone, String startRoute, StartupState startupState, j0_2 splashVisible) {
        this.variant = 0;
        this.first = animationDone;
        this.second = startRoute;
        this.third = startupState;
        this.state = splashVisible;
    }

    @Override
    public final Object a() {
        try {
            switch (this.variant) {
                case 0:
                    j0_2 animationDone = (j0_2) this.first;
                    String startRoute = (String) this.second;
                    StartupState startupState = (StartupState) this.third;
                    e1_2 splashVisible = this.state;
                    // The done flag is set before the event is built, so animationDone is already
                    // true even if a put below throws.
                    animationDone.setValue(Boolean.TRUE);
                    JSONObject event = new JSONObject();
                    event.put("start_route", startRoute);
                    // Only the class name of the startup state is logged, not any of its contents.
                    event.put("startup_gate", startupState.getClass().getSimpleName());
                    event.put("is_splash_visible", ((Boolean) splashVisible.getValue()).booleanValue());
                    Analytics.track("splash_animation_finished", event);
                    return e4.n_2.a;
                // default covers variant 1, the only other value either constructor assigns.
                default:
                    Float firstValue = (Float) this.first;
                    m.w_2 holder = (m.w_2) this.state;
                    Float secondValue = (Float) this.second;
                    m.v_2 source = (m.v_2) this.third;
                    // Float.equals compares values, and a null holder.l or holder.m_3 never
                    // matches, so the first call always writes. If holder.l is 1.0 and firstValue
                    // is 1.0 but secondValue differs, the whole block still runs.
                    if (!firstValue.equals(holder.l) || !secondValue.equals(holder.m_3)) {
                        holder.l = firstValue;
                        holder.m_3 = secondValue;
                        // On a change, holder.o gets a fresh m.N_2 built from source, m.d_2.j and
                        // both values, and holder.s.b, p and q are then reset. Unchanged values
                        // leave all of these alone.
                        holder.o = new m.N_2(source, m.d_2.j, firstValue, secondValue, null);
                        holder.s.b.setValue(Boolean.TRUE);
                        holder.p = false;
                        holder.q = true;
                    }
                    return e4.n_2.a;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public SplashAnimationTracker(Float firstValue, m.w_2 holder, Float secondValue, m.v_2 source) {
        this.variant = 1;
        this.first = firstValue;
        this.state = holder;
        this.second = secondValue;
        this.third = source;
    }

    // Rethrows checked JSON exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
