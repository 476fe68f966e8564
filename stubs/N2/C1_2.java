// Stand-in for a gms-measurement service/scion object (obfuscated N2.C1_2), only passed to DeviceIntegrityProbe's constructor.
package N2;

public final class C1_2 {
}
