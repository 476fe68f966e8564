package core;

/** Held as the lock around reading ANDROID_ID (DeviceIdProvider). */
public final class AnalyticsUtils {
    public static final AnalyticsUtils INSTANCE = new AnalyticsUtils();

    private AnalyticsUtils() {
    }
}
