package notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;

// The notification channel pushes are shown on ("default_channel").
public final class NotificationChannelHelper {
    private static NotificationChannel defaultChannel;

    public static synchronized void initDefaultChannel() {
        if (defaultChannel == null) {
            defaultChannel = new NotificationChannel("default_channel", "Notifications", NotificationManager.IMPORTANCE_DEFAULT);
        }
    }

    public static synchronized NotificationChannel defaultChannel() {
        initDefaultChannel();
        return defaultChannel;
    }
}
