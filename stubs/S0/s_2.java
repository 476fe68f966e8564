// Stand-in for an unidentified library class whose static d(self) runs its pending action (TaskRunner kind 5).
package S0;

public final class s_2 {
    private Runnable pending;

    public s_2(Runnable pending) {
        this.pending = pending;
    }

    public static void d(s_2 self) {
        Runnable action = self.pending;
        self.pending = null;
        if (action != null) {
            action.run();
        }
    }
}
