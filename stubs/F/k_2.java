// Stand-in for an unidentified library state class read by DeviceIntegrityProbe.b (v index, b value; D = value at; compile-only).
package F;

public final class k_2 {
    public int v = -1;
    public Object b;

    public Object D(Object value, int index) {
        return value;
    }
}
