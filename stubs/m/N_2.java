// Stand-in for Compose animation-core's TargetBasedAnimation(spec, converter, initial, target, velocity) (nothing is animated here).
package m;

public final class N_2 {
    public final v_2 spec;
    public final Object initialValue;
    public final Object targetValue;

    public N_2(v_2 spec, Object converter, Object initialValue, Object targetValue, Object initialVelocity) {
        this.spec = spec;
        this.initialValue = initialValue;
        this.targetValue = targetValue;
    }
}
