// Stand-in for foundation's PressInteraction.Press.
package p;

public final class h_2 implements e {
}
