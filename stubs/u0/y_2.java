// Stand-in for Compose UI's AndroidComposeViewAccessibilityDelegateCompat (o view, f = checkForSemanticsChanges, Q = pending).
package u0;

public final class y_2 {
    public s_2 o;
    public boolean Q;

    public void f() {
    }
}
