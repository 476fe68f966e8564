// Stand-in for a ComposeUiNode setter (node, value) (no layout nodes here).
package t0;

public final class e {
}
