package app.start

import android.content.Intent
import android.net.Uri
import com.welvitra.dynamicdisk.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.Backend
import testing.webViews
import testing.waitFor

/** The start: MainActivity launched as Android does; the web screen loads the launch route's target. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private fun launchAndLoad(intent: Intent): String? {
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        return waitFor { webViews(activity.window.decorView).firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl } }
    }

    @Test
    fun plainLaunchAndDeepLinkLoadTheirTargetOnTheCurrentDomain() {
        Backend.reset()
        val context = RuntimeEnvironment.getApplication()
        val plain = launchAndLoad(Intent(context, MainActivity::class.java).setAction(Intent.ACTION_MAIN))
        assertTrue(plain, plain!!.startsWith("https://backend.test/"))
        val deep = launchAndLoad(Intent(Intent.ACTION_VIEW, Uri.parse("https://backend.test/promo?x=1")))
        assertTrue(deep, deep!!.startsWith("https://backend.test/promo?x=1"))
    }

    @Test
    @Config(shadows = [DebuggingWebView::class])
    fun releaseBuildLeavesWebViewDebuggingOff() {
        Backend.reset()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(false, DebuggingWebView.debugging)
    }
}
