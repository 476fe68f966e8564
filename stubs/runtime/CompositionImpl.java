// Stand-in for Compose's CompositionImpl as a read observer (recordRead; no per-scope tracking here).
package runtime;

public class CompositionImpl {
    public void recordRead(Object value) {
    }
}
