// Stand-in for the parameter type of ScreenNode.onAttach.
package modifiers;

public final class AttachScope {
}
