// Stand-in for gms TelemetryData (a telemetry request).
package client;

public final class TelemetryData {
}
