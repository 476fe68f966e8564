/*
 * Supplies a view's outline chosen by mode. Mode 0 uses the view's full bounds with zero alpha,
 * mode 1 copies the path of an OutlineLayerView, and any other mode defers to ViewLayerOutline.
 */
package app.ui.outline

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.compose.ui.platform.ViewLayer
import layer.OutlineLayerView
import util.ViewLayerOutline

class ShapeOutlineProvider(val mode: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        when (mode) {
            0 -> {
                outline.setRect(0, 0, view.width, view.height)
                outline.alpha = 0.0f
            }
            1 -> {
                // If the view is not an OutlineLayerView or it has no path, the outline is left as
                // it was.
                if (view is OutlineLayerView) {
                    val path = view.layerOutline
                    if (path != null) {
                        outline.set(path)
                    }
                }
            }
            else -> {
                // The view must be a ViewLayer, or this cast throws; the outline argument is not
                // written here.
                ViewLayerOutline.getOutline(view as ViewLayer)
            }
        }
    }
}
