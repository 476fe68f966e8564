// Stand-in for Compose animation-core's TargetBasedAnimation(spec, converter, initial, target, velocity) (nothing is animated here).
package m;

public final class N_2 {
    public N_2(v_2 spec, Object converter, Object initialValue, Object targetValue, Object initialVelocity) {
    }
}
