// Stand-in for an unidentified library interface DeviceIntegrityProbe implements (b = items, e = flag).
package G;

public interface I_2 {
    java.util.List b(Integer index);

    boolean e();
}
