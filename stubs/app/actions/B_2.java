// Stand-in for Compose ui-text's platform Savers (compile-only; b = restore).
package app.actions;

public final class B_2 {
    public static final A_2.Saver a = new A_2.Saver(value -> new t_2(0, (Boolean) value));
    public static final A_2.Saver b = new A_2.Saver(value -> new h_2((Integer) value));
    public static final A_2.Saver c = new A_2.Saver(value -> new N0.e((Integer) value));
    public static final A_2.Saver d = new A_2.Saver(value -> new N0.s_2(0, (Boolean) value));
    public static final A_2.Saver e_2 = new A_2.Saver(value -> new N0.r_2((Integer) value));
}
