// Stand-in for Compose's ViewLayer (a View drawing a graphics layer; nothing is drawn here).
package androidx.compose.ui.platform;

public class ViewLayer extends android.view.View {
    public ViewLayer(android.content.Context context) {
        super(context);
    }
}
