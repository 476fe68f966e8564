package admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import app.admin.AdminLinkDialog;
import app.admin.AdminLinkFactory;
import com.welvitra.dynamicdisk.MainActivity;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import testing.Backend;

/** The admin panel: MainActivity's hidden trigger (corner taps, key sequence) opens the admin link dialog. */
@RunWith(RobolectricTestRunner.class)
public class AdminTriggerTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        Backend.reset();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(5000);
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void tap(float x, float y) {
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(100);
    }

    private void assertAdminLinkShown() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog != null && dialog.isShowing());
        String message = String.valueOf(shadowOf(dialog).getMessage());
        assertTrue(message, message.contains(":8080/admin?token=" + AdminLinkFactory.token));
    }

    @Test
    public void fiveCornerTapsWithinFourSecondsShowTheAdminLink() {
        float right = activity.getWindow().getDecorView().getWidth() - 10;
        for (int i = 0; i < 4; i++) tap(10, 10);
        assertEquals("Admin 4/5", ShadowToast.getTextOfLatestToast());
        idle(4100);
        for (int i = 0; i < 4; i++) tap(right, 10);  // too slow: the count began again
        tap(right / 2, 300);  // not a corner: not counted
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        tap(right, 10);
        assertAdminLinkShown();
    }

    @Test
    public void keySequenceShowsTheAdminLink() {
        for (int code : AdminLinkDialog.keySequence) {
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
            idle(100);
        }
        assertAdminLinkShown();
    }
}
