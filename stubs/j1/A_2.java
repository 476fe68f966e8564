// Stand-in for androidx DataStore DataStoreImpl over a SharedPreferences file (obfuscated as j1.A_2; s = inMemoryCache, e(m, true) = readAndInit; FunctionAdapter calls it datastore.DataStoreCore).
package j1;

import android.content.SharedPreferences;

import java.io.Closeable;

import kotlin.LazyKt;

import preferences.MutablePreferences;

public final class A_2 {
    public final InMemoryCache s = new InMemoryCache();
    public final kotlin.Lazy<Connection> connection;

    public A_2(SharedPreferences prefs) {
        this.connection = LazyKt.lazy(() -> new Connection(prefs));
    }

    public static void e(A_2 store, boolean init) {
        try {
            store.s.publish(new c_2(MutablePreferences.read(store.connection.getValue().prefs)));
        } catch (RuntimeException e) {
            store.s.publish(new M_2(e));
        }
    }

    // The latest state (l = currentState).
    public static final class InMemoryCache {
        private volatile S_2 state = J_2.INSTANCE;

        public S_2 l() {
            return state;
        }

        public void publish(S_2 newState) {
            state = newState;
        }
    }

    public static final class Connection implements Closeable {
        public final SharedPreferences prefs;
        public boolean closed;

        Connection(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        @Override
        public void close() {
            closed = true;
        }
    }
}
