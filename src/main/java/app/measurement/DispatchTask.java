/*
 * Carries a paused activity's wall-clock startTime and eventTime from the probe's handler onto the
 * measurement worker. run only checks that the worker is ready and posts a WorkerTask of kind 4
 * wrapping this task, which does the actual work.
 */
package app.measurement;

import app.bridge.DeviceIntegrityProbe;

import java.util.Objects;

public final class DispatchTask implements Runnable {
    public final long eventTime;
    public final DeviceIntegrityProbe owner;
    public final long startTime;

    public DispatchTask(DeviceIntegrityProbe deviceIntegrityProbe, long startTime, long eventTime) {
        Objects.requireNonNull(deviceIntegrityProbe);
        this.owner = deviceIntegrityProbe;
        this.startTime = startTime;
        this.eventTime = eventTime;
    }

    @Override
    public final void run() {
        Worker worker = ((MeasurementRuntime) ((LifecycleManager) this.owner.secondary).host).worker;
        MeasurementRuntime.checkReady(worker);
        worker.post(new WorkerTask(4, this));
    }
}
