// Stand-in for Guava ExecutionSequencer.RunningState (private there; obfuscated as X2.F_2).
package X2;

public enum F_2 {
    NOT_RUN,
    CANCELLED,
    STARTED
}
