// Stand-in for foundation's HoverInteraction.Exit (a = its Enter).
package p;

public final class d_2 implements e {
    public final c_2 a;

    public d_2(c_2 enter) {
        this.a = enter;
    }
}
