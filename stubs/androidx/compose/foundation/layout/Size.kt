// Stand-in for Compose foundation-layout size modifiers (nothing is measured: the modifier is returned unchanged).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

fun Modifier.fillMaxSize(fraction: Float = 1f): Modifier = this
