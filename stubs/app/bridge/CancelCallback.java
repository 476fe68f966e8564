// Stand-in for the callback that DeviceIntegrityProbe kind 1 runs once on cancel() (unidentified library type; a() = run).
package app.bridge;

public interface CancelCallback {
    void a();
}
