// Stand-in for Compose runtime.internal's AtomicInt.
package N;

public final class a_2 extends java.util.concurrent.atomic.AtomicInteger {
    public a_2(int value) {
        super(value);
    }
}
