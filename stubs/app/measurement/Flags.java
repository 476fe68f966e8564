// Stand-in for gms-measurement's flag registry: the list of all flags and the flags the lifecycle code reads.
package app.measurement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Flags {
    public static final List ALL = Collections.synchronizedList(new ArrayList());
    public static final ValueSupplier SESSION_RESUME = () -> Boolean.TRUE;
    public static final ValueSupplier ELAPSED_REALTIME = () -> Boolean.TRUE;
}
