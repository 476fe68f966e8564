// Stand-in for OkHttp 5's internal exchange codec as DeviceIntegrityProbe kind 19 reads it (obfuscated as R4.e; d = the upgraded okio socket).
package R4;

public interface e {
    d5.s_2 d();
}
