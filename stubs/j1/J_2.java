// Stand-in for androidx DataStore UnInitialized state (obfuscated as j1.J_2).
package j1;

public final class J_2 extends S_2 {
    public static final J_2 INSTANCE = new J_2();
}
