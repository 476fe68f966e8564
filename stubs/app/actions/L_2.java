// Stand-in for Compose ui-text's VerbatimTtsAnnotation(verbatim).
package app.actions;

public final class L_2 {
    public L_2(String verbatim) {
    }
}
