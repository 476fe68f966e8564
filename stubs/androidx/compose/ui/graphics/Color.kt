// Stand-in for Compose's Color (an ARGB long; nothing is drawn).
package androidx.compose.ui.graphics

open class Color(val value: Long) {
    override fun equals(other: Any?) = other is Color && other.value == value

    override fun hashCode() = value.hashCode()

    companion object {
        val Black = Color(0xFF000000L)
        val Unspecified = Color(0x10L)
    }
}
