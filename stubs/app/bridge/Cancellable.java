// Stand-in for the library's cancellable handle that R8 merged into DeviceIntegrityProbe (kind 1; unidentified, no caller builds it).
package app.bridge;

public interface Cancellable {
    void cancel();
}
