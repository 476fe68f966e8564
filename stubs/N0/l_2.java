// Stand-in for Compose ui-text's TextDecoration.
package N0;

public final class l_2 {
}
