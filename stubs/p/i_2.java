// Stand-in for foundation's PressInteraction.Release (a = its Press).
package p;

public final class i_2 implements e {
    public final h_2 a;

    public i_2(h_2 press) {
        this.a = press;
    }
}
