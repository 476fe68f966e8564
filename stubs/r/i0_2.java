// Stand-in for foundation-layout's RowScopeInstance (a = INSTANCE).
package r;

public final class i0_2 implements app.layout.ButtonScope {
    public static final i0_2 a = new i0_2();
}
