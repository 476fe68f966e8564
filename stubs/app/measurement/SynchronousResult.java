// Stand-in for androidx.activity ActivityResultContract.SynchronousResult.
package app.measurement;

public final class SynchronousResult {
    public final Object value;

    public SynchronousResult(Object value) {
        this.value = value;
    }
}
