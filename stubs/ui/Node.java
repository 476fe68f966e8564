// Stand-in for Compose's Modifier.Node (no layout tree here: attach and detach are never called).
package ui;

public abstract class Node {
    public void onAttach(modifiers.AttachScope scope) {
    }

    public void onDetach() {
    }
}
