// Stand-in for Compose UI's ContentCaptureEvent(id, timestamp, type, structure).
package V;

public final class f_2 {
    public final int id;
    public final long timestamp;
    public final g_2 type;
    public final Object structure;

    public f_2(int id, long timestamp, g_2 type, Object structure) {
        this.id = id;
        this.timestamp = timestamp;
        this.type = type;
        this.structure = structure;
    }
}
