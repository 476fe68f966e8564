// Stand-in for the default-value lambda of DefaultConfig's compositionLocalOf (unidentified local: no value provided).
package locals;

public final class TimeoutConfig implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public TimeoutConfig(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return null;
    }
}
