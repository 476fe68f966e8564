// Stand-in for the R8-merged class g.a_2: Kotlin's ResultKt (b0 = throwOnFailure, r = createFailure) and Compose's materializeModifier (O).
package g;

import kotlin.ResultKt;

public final class a_2 {
    private a_2() {
    }

    /** ResultKt.throwOnFailure */
    public static void b0(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** ResultKt.createFailure */
    public static Object r(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** materializeModifier: the stand-in composes no modifier elements, so the modifier is used as it is. */
    public static T.l_2 O(C.M_2 composer, T.l_2 modifier) {
        return modifier;
    }
}
