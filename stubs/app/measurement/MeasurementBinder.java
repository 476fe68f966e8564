// Stand-in for gms-measurement's service binder (the engine behind it).
package app.measurement;

public final class MeasurementBinder {
    public MeasurementEngine engine;
}
