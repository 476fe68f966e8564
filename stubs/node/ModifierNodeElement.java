// Stand-in for Compose's ModifierNodeElement (create / update of its node).
package node;

public abstract class ModifierNodeElement implements ui.Modifier {
    public abstract ui.Node create();

    public abstract void update(ui.Node node);
}
