package app.startup;

import app.bridge2.Analytics;
import app.device.DeviceAuth;

import com.welvitra.come.BaseApplication;

/**
 * The first call on this observer only sets the application flag. Every later call schedules the
 * device-auth warmup and records an analytics event.
 */
public final class ForegroundWarmupObserver implements androidx.lifecycle.f_2 {
    public final BaseApplication application;

    public ForegroundWarmupObserver(BaseApplication baseApplication) {
        this.application = baseApplication;
    }

    // The first call only marks the application as started; later calls schedule the device-auth warmup.
    @Override
    public final void h(androidx.lifecycle.v_2 owner) {
        if (!this.application.initialized) {
            this.application.initialized = true;
            return;
        }
        DeviceAuth.INSTANCE.initialize(this.application, this.application.scope);
        Analytics.track("device_auth_foreground_warmup_scheduled");
    }
}
