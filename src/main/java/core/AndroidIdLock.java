package core;

/** The lock around reading ANDROID_ID (DeviceIdProvider). */
public final class AndroidIdLock {
    public static final AndroidIdLock INSTANCE = new AndroidIdLock();

    private AndroidIdLock() {
    }
}
