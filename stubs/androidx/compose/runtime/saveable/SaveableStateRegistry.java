// Stand-in for runtime-saveable's SaveableStateRegistry (canSave = canBeSaved).
package androidx.compose.runtime.saveable;

public interface SaveableStateRegistry {
    boolean canSave(Object value);
}
