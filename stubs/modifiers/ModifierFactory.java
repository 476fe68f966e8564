// Stand-in for Compose's Modifier.semantics(mergeDescendants, properties): nothing is laid out, the modifier is returned.
package modifiers;

import androidx.compose.ui.Modifier;

public final class ModifierFactory {
    public static Modifier create(Modifier modifier, boolean mergeDescendants, kotlin.jvm.functions.Function1 properties) {
        return modifier;
    }
}
