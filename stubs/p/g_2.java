// Stand-in for foundation's PressInteraction.Cancel (a = its Press).
package p;

public final class g_2 implements e {
    public final h_2 a;

    public g_2(h_2 press) {
        this.a = press;
    }
}
