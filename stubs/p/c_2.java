// Stand-in for foundation's HoverInteraction.Enter.
package p;

public final class c_2 implements e {
}
