// Stand-in for gms-measurement's trigger-URI parcel (obfuscated N2.G1_2): uri, time, source.
package N2;

public final class G1_2 {
    public final long timestamp;

    public G1_2(String uri, long timestamp, int source) {
        this.timestamp = timestamp;
    }
}
