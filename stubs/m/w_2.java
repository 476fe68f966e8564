// Stand-in for Compose animation-core's InfiniteTransition.TransitionAnimationState (l initial, m_3 target, o animation, p finished, q startOnNextFrame; s.b = the transition's isRunning).
package m;

public final class w_2 implements C.e1_2 {
    /** The owning InfiniteTransition: b = isRunning. */
    public static final class Transition {
        public final C.j0_2 b = new androidx.compose.runtime.SnapshotMutableStateImpl<>(Boolean.FALSE);
    }

    public Object l;
    public Object m_3;
    public N_2 o;
    public boolean p;
    public boolean q;
    public final Transition s;

    public w_2(Object initialValue, Object targetValue, Transition transition) {
        this.l = initialValue;
        this.m_3 = targetValue;
        this.s = transition;
    }

    @Override
    public Object getValue() {
        return p ? m_3 : l;
    }
}
