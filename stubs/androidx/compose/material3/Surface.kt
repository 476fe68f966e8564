// Stand-in for material3's Surface: runs its content (nothing is drawn).
package androidx.compose.material3

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

fun Surface(modifier: Modifier = Modifier, color: Color = Color.Unspecified, contentColor: Color = color, content: () -> Unit) {
    content()
}
