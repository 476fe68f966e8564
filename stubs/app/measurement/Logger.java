// Stand-in for gms-measurement's logger (monitor) with its verbose and warning channels.
package app.measurement;

public final class Logger {
    public final LogChannel verbose = new LogChannel(android.util.Log.VERBOSE);
    public final LogChannel t = new LogChannel(android.util.Log.WARN);
}
