// Stand-in for Compose ui-text's Savers (compile-only: no state is saved here; b = restore).
package app.actions;

public final class A_2 {
    /** A Saver; b = restore. */
    public static final class Saver {
        public final kotlin.jvm.functions.Function1 b;

        public Saver(kotlin.jvm.functions.Function1 restore) {
            this.b = restore;
        }
    }

    public static final Saver q = new Saver(value -> new N0.k_2((Integer) value));
    public static final Saver r = new Saver(value -> new N0.m_2((Integer) value));
    public static final Saver v = new Saver(value -> new O0.n_2((Long) value));
    public static final Saver l = new Saver(value -> new N0.q_2());
    public static final Saver A = new Saver(value -> new N0.i_2());
    public static final Saver s = new Saver(value -> new N0.d_2((Integer) value));
    public static final Saver m = new Saver(value -> new G0.s_2((Integer) value));
    public static final Saver t = new Saver(value -> new G0.o_2((Integer) value));
    public static final Saver u = new Saver(value -> new G0.p_2((Integer) value));
    public static final Saver n = new Saver(value -> new N0.a_2());
    public static final Saver k = new Saver(value -> new N0.p_2());
    public static final Saver y = new Saver(value -> new J0.b_2());
    public static final Saver j = new Saver(value -> new N0.l_2());
    public static final Saver o = new Saver(value -> new a0.H());
}
