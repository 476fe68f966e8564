// Stand-in for OkHttp 5's internal connection whose upgraded-socket streams DeviceIntegrityProbe kind 19 wraps (d = the codec; only has to compile).
package app.bridge;

public final class StreamConnection {
    public Object d;

    public StreamConnection(Object codec) {
        this.d = codec;
    }
}
