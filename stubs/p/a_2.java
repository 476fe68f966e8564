// Stand-in for foundation's FocusInteraction.Focus.
package p;

public final class a_2 implements e {
}
