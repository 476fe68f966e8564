// Stand-in for Compose ui.node's ComposeUiNode.Companion (node constructor and setters; no layout nodes here).
package t0;

public final class g_2 {
    public static final f_2 b = new f_2();
    public static final e f = new e();
    public static final e e_2 = new e();
    public static final e g = new e();
    public static final e h = new e();
    public static final e d = new e();
}
