// Stand-in for Compose's ComposableLambdaKt (obfuscated as N.g_2): e = rememberComposableLambda.
package N;

public final class g_2 {
    public static f_2 e(int key, Object block, C.M_2 composer) {
        return new f_2(key, true, block);
    }
}
