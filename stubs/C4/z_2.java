// Adapter for kotlinx.coroutines' BuildersKt.launch and JobKt.ensureActive (obfuscated as C4.z_2; q = launch, h = ensureActive).
package C4;

import coroutines.Coroutines;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class z_2 {
    public static Job q(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return Coroutines.launch(scope, context, block, mask);
    }

    public static void h(CoroutineContext context) {
        JobKt.ensureActive(context);
    }
}
