// Stand-in for Compose ui-text's TextIndent.
package N0;

public final class q_2 {
}
