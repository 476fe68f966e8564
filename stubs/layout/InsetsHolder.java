// Stand-in for foundation-layout's InsetsConsumingModifierNode (parentInsets, consumedInsets).
package layout;

public class InsetsHolder {
    public Object parentInsets;
    public Object consumedInsets;
}
