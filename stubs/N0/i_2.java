// Stand-in for Compose ui-text's LineHeightStyle.
package N0;

public final class i_2 {
}
