// Stand-in for Compose's SemanticsPropertiesKt (a = role setter).
package A0;

public final class u_2 {
    public static void a(w_2 receiver, int role) {
        receiver.set(s_2.role, role);
    }
}
