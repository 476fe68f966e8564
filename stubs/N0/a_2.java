// Stand-in for Compose ui-text's BaselineShift.
package N0;

public final class a_2 {
}
