// Stand-in for Compose's ComposableLambdaImpl (obfuscated as N.f_2): d = invoke(scope, composer, changed).
package N;

public final class f_2 extends composition.ComposableLambda {
    public f_2(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }

    public Object d(Object scope, Object composer, int changed) {
        return invoke(scope, composer, changed);
    }
}
