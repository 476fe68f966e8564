// Stand-in for foundation-layout's InsetsConsumingModifierNode (parentInsets, consumedInsets).
package layout;

public class InsetsConsumingModifierNode {
    public Object parentInsets;
    public Object consumedInsets;
}
