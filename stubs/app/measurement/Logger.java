// Stand-in for gms-measurement's logger (monitor) with its verbose channel.
package app.measurement;

public final class Logger {
    public final LogChannel verbose = new LogChannel();
}
