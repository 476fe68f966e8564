/*
 * Holds window bounds and a display density as an immutable value, with equality and hash code
 * built from both fields.
 */
package app.windowmetrics

import android.graphics.Rect
import app.windowcore.WindowBounds

class WindowMetrics(private val bounds: WindowBounds, val density: Float) {

    constructor(rect: Rect, density: Float) : this(WindowBounds(rect), density)

    /**
     * Returns a new Rect on each call, so a caller that changes it leaves the stored bounds
     * unchanged.
     */
    fun getBounds(): Rect = Rect(bounds.left, bounds.top, bounds.right, bounds.bottom)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WindowMetrics
        if (bounds != other.bounds) return false
        return density == other.density
    }

    override fun hashCode(): Int {
        var result = bounds.hashCode()
        result = 31 * result + density.hashCode()
        return result
    }

    override fun toString(): String =
        "WindowMetrics(_bounds=$bounds, density=$density)"

}
