// Stand-in for androidx.lifecycle LifecycleRegistry (obfuscated as androidx.lifecycle.x_2; d = current state, d(event) = handleLifecycleEvent).
package androidx.lifecycle;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public class x_2 {
    public final v_2 owner;
    public p_2 d = p_2.INITIALIZED;
    private final CopyOnWriteArrayList<f_2> observers = new CopyOnWriteArrayList<>();
    private CoroutineScope scope;

    public x_2(v_2 owner) {
        this.owner = owner;
    }

    public final void d(o_2 event) {
        p_2 previous = this.d;
        this.d = event.getTargetState();
        if (event == o_2.ON_START && previous.compareTo(p_2.STARTED) < 0) {
            for (f_2 observer : observers) {
                observer.h(owner);
            }
        }
        if (this.d == p_2.DESTROYED) {
            synchronized (this) {
                if (scope != null) {
                    CoroutineScopeKt.cancel(scope, null);
                }
            }
        }
    }

    // An observer added while the owner is already started gets onStart at once, as with the real registry.
    public final void addObserver(f_2 observer) {
        observers.add(observer);
        if (d.compareTo(p_2.STARTED) >= 0) {
            observer.h(owner);
        }
    }

    // lifecycleScope: main-thread scope of this lifecycle, cancelled when it is destroyed.
    public final synchronized CoroutineScope getCoroutineScope() {
        if (scope == null) {
            scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null)
                    .plus(Dispatchers.getMain().getImmediate()));
            if (d == p_2.DESTROYED) {
                CoroutineScopeKt.cancel(scope, null);
            }
        }
        return scope;
    }
}
