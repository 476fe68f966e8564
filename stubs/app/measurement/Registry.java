// Stand-in for gms-measurement's flag list under its other name (Registry.list is Flags.ALL).
package app.measurement;

import java.util.List;

public final class Registry {
    public static final List list = Flags.ALL;
}
