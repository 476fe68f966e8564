// Stand-in for Compose's MeasurePolicy (no layout here).
package r0;

public class z_2 {
}
