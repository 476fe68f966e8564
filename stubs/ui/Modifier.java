// Stand-in for Compose's Modifier under the name the layout internals use (ui.Modifier).
package ui;

public interface Modifier extends T.l_2 {
}
