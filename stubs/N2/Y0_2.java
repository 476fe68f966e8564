// Stand-in for gms-measurement's trigger-URI registration state (obfuscated N2.Y0_2): queue, retry delay, retry runnable.
package N2;

import java.util.ArrayDeque;
import java.util.Queue;

public final class Y0_2 {
    public boolean t;
    public int u = 1;
    public N0_2 v;
    public Object l_3;
    private final Queue<G1_2> queue = new ArrayDeque<>();

    // Thread check of the scion (the call runs on its worker).
    public void t() {
    }

    public Queue<G1_2> R() {
        return queue;
    }
}
