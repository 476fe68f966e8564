// Stand-in for Compose's Modifier: nothing is measured or drawn here, so every modifier is the empty Modifier.
package androidx.compose.ui

interface Modifier {
    companion object : Modifier, T.l_2
}
