package app.admin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.KeyEvent;

import app.bridge2.NetworkUtils;
import app.server.AdminLog;

import java.text.DateFormat;
import java.util.Date;

/** The hidden admin trigger of MainActivity (five corner taps or the key sequence) and the dialog with the admin link. */
public final class AdminLinkDialog {
    /** The key sequence that opens the admin link. */
    public static final int[] keySequence = {KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_UP,
            KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent.KEYCODE_VOLUME_UP};

    public final Activity activity;
    /** Keys of the sequence matched so far, and when the sequence began. */
    public int keysMatched;
    public long keysStartedAt;
    /** Corner taps so far, and when they began. */
    public int cornerTaps;
    public long cornerTapsStartedAt;
    /** Size of the tap corners (80dp). */
    public final float cornerSizePx;

    public AdminLinkDialog(Activity activity) {
        this.activity = activity;
        this.cornerSizePx = 80 * activity.getResources().getDisplayMetrics().density;
    }

    public void showAdminLink() {
        AdminLinkInfo link = AdminLinkFactory.create();
        String ip = NetworkUtils.getActiveNetworkIpAddress(activity);
        if (ip == null && (ip = NetworkUtils.getLocalIpv4Address()) == null) {
            ip = "PHONE_IP";
        }
        String url = "http://" + ip + ":8080/admin?token=" + link.token;
        AdminLog.info("AdminPanel", "admin link shown " + url);
        new AlertDialog.Builder(activity)
                .setTitle("Admin panel")
                .setMessage(url + "\n\nValid until " + DateFormat.getTimeInstance().format(new Date(link.expiresAt)))
                .setPositiveButton("Copy", (dialog, which) -> activity.getSystemService(ClipboardManager.class)
                        .setPrimaryClip(ClipData.newPlainText("admin", url)))
                .setNegativeButton("Close", null)
                .show();
    }
}
