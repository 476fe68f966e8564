// Stand-in for Compose's Modifier.semantics(mergeDescendants, properties): nothing is laid out, the modifier is returned.
package modifiers;

public final class ModifierFactory {
    public static ui.Modifier create(ui.Modifier modifier, boolean mergeDescendants, kotlin.jvm.functions.Function1 properties) {
        return modifier;
    }
}
