// Stand-in for gms-measurement's upload alarm.
package app.measurement;

public final class UploadAlarm extends Component {
    public MeasurementEngine uploader;

    public void checkReady() {
        MeasurementRuntime.checkReady(host);
    }
}
