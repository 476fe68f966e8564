// Stand-in for Compose's ControlledComposition (resume = recordWriteOf; no per-scope tracking here: a write recomposes).
package app.bridge;

public class ControlledComposition {
    public void resume(Object value) {
        Composer.invalidate();
    }
}
