// Stand-in for Compose ui-text's TextGeometricTransform.
package N0;

public final class p_2 {
}
