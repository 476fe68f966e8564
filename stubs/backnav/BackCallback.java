// Stand-in for androidx.activity OnBackPressedCallback (registrations = its closeable dispatcher registrations).
package backnav;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import app.resources.Releasable;

public class BackCallback {
    public final CopyOnWriteArrayList<AutoCloseable> registrations = new CopyOnWriteArrayList<>();
    public final ArrayList<Releasable> releasables = new ArrayList<>();
}
