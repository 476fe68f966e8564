// Stand-in for androidx.activity ActivityResultContract.SynchronousResult (the decompiled code calls it app.measurement.TrackEventJob).
package app.measurement;

public final class TrackEventJob {
    public final Object value;

    public TrackEventJob(Object value) {
        this.value = value;
    }
}
