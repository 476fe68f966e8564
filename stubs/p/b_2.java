// Stand-in for foundation's FocusInteraction.Unfocus (a = its Focus).
package p;

public final class b_2 implements e {
    public final a_2 a;

    public b_2(a_2 focus) {
        this.a = focus;
    }
}
