package app.screen

import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import app.bridge.Composer

/** One social link of the row that ComposableLambda3 kind 1 lays out: its icon, which opens the link when tapped. */
object SocialItemRenderer {
    @JvmStatic
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun render(item: SocialItem, pressAnimationMillis: Int, enabled: Boolean, composer: Composer, changed: Int, defaults: Int) {
        AndroidView(factory = { context ->
            ImageView(context).apply {
                setImageResource(item.iconRes)
                isEnabled = enabled
                setOnClickListener {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }
        })
    }
}
