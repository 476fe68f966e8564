// Stand-in for TODO
package layer;

public class OutlineLayerView {
}
