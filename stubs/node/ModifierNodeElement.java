// Stand-in for Compose's ModifierNodeElement (create / update of its node).
package node;

import androidx.compose.ui.Modifier;

public abstract class ModifierNodeElement implements Modifier {
    public abstract ui.Node create();

    public abstract void update(ui.Node node);
}
