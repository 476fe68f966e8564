// Stand-in for a library holder releasing jobs and tasks on completion (unidentified, compile-only).
package host;

public final class ViewModelHost {
    public final java.util.Set pending = new java.util.HashSet();

    public void release(Object jobOrTask) {
        pending.remove(jobOrTask);
    }
}
