// Stand-in for Compose UI's ContentCaptureEvent(id, timestamp, type, structure).
package V;

public final class f_2 {
    public final long timestamp;

    public f_2(int id, long timestamp, g_2 type, Object structure) {
        this.timestamp = timestamp;
    }
}
