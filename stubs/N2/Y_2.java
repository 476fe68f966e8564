// Stand-in for gms-measurement's log-value wrapper (obfuscated N2.Y_2): B(value) = the value as it is logged.
package N2;

public final class Y_2 {
    public static Object B(Object value) {
        return value;
    }
}
