// Stand-in for Compose ui-graphics' layer ViewLayer (layerOutline = the layer's outline).
package layer;

public class OutlineLayerView extends android.view.View {
    public android.graphics.Outline layerOutline;

    public OutlineLayerView(android.content.Context context) {
        super(context);
    }
}
