// Stand-in for gms-measurement's activity lifecycle and session manager.
package app.measurement;

import android.os.Handler;
import android.os.Looper;

public final class LifecycleManager extends Component {
    public SessionTimer sessionTimer;
    public app.bridge.DeviceIntegrityProbe probe;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean inBackground;
    public cn.thinkingdata.analytics.tasks.a_2 sessionTracker;

    public void checkOnWorker() {
        ((MeasurementRuntime) host).worker.checkOnWorker();
    }

    public void checkInitialized() {
        MeasurementRuntime.checkReady(host);
    }
}
