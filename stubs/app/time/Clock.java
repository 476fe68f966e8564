// Stand-in for gms common.util.Clock (DefaultClock); callers read the system clocks themselves.
package app.time;

public final class Clock {
}
