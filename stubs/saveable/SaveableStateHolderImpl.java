// Stand-in for runtime-saveable's SaveableStateHolderImpl (registry = the parent registry).
package saveable;

public final class SaveableStateHolderImpl {
    public androidx.compose.runtime.saveable.SaveableStateRegistry registry;
}
