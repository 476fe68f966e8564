// Adapters for kotlinx.coroutines.flow under obfuscated names: F4.e = Flow (collect renamed k), F4.f_2 = FlowCollector, F4.O_2 = ThrowingCollector, F4.D_2.c = invokeSafely, F4.l_2 = dropWhile's collector, F4.c_2 = takeWhile's collector.
package F4

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

typealias f_2 = FlowCollector<Any?>

interface e : Flow<Any?> {
    suspend fun k(collector: FlowCollector<Any?>)

    override suspend fun collect(collector: FlowCollector<Any?>) = k(collector)
}

class O_2(@JvmField val e: Throwable) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw e
    }
}

object D_2 {
    // The onCompletion action runs on a collector that throws the original failure; its own failure keeps the original as suppressed.
    @JvmStatic
    suspend fun c(collector: FlowCollector<Any?>, action: Any, cause: Throwable?) {
        @Suppress("UNCHECKED_CAST")
        val block = action as suspend FlowCollector<Any?>.(Throwable?) -> Unit
        try {
            collector.block(cause)
        } catch (e: Throwable) {
            if (cause != null && cause !== e) e.addSuppressed(cause)
            throw e
        }
    }
}

class l_2(
    @JvmField val flag: kotlin.jvm.internal.Ref.BooleanRef,
    @JvmField val collector: FlowCollector<Any?>,
    @JvmField val predicate: r4.e,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (flag.element) {
            collector.emit(value)
            return
        }
        val drop = suspendCoroutineUninterceptedOrReturn<Any?> { cont -> predicate.e(value, cont) } as Boolean
        if (!drop) {
            flag.element = true
            collector.emit(value)
        }
    }
}

class c_2(@JvmField val kind: Int, @JvmField val predicate: Any, @JvmField val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val test = predicate as suspend (Any?) -> Boolean
        if (test(value)) {
            collector.emit(value)
        } else {
            throw G4.a_2(this)
        }
    }
}
