/*
 * Implements a FlowCollector whose behaviour on each emitted value is chosen by kind, with target
 * cast to the type that branch needs. A kind paired with the wrong target fails with a
 * ClassCastException on the first value. Depending on kind, the branch captures one value, unwraps
 * S_2 states into a downstream collector, conditionally calls A_2.e, pushes floats into l0_2, or
 * adds and removes p.e events in an R.q_2.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.session

import j1.A_2
import j1.J_2
import j1.L_2
import j1.M_2
import j1.S_2
import j1.T_2
import j1.c_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import u0.l0_2

class StateCollector(
    val kind: Int,
    val target: Any,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Keep the first value and stop collecting
                (target as Ref.ObjectRef<Any?>).element = value
                // The exception carries this collector as its owner, so the collecting operator
                // can tell its own abort apart and end the flow normally.
                throw AbortFlowException(this)
            }
            1 -> {
                val state = value as S_2
                // An M_2 state rethrows its stored throwable b into the collecting coroutine.
                if (state is M_2) throw state.b
                // Only c_2 is forwarded. J_2, T_2 and L_2 are rejected as impossible, and any
                // other S_2 subtype ends in NoWhenBranchMatchedException.
                if (state !is c_2) {
                    if (state is J_2 || state is T_2 || state is L_2) {
                        throw IllegalStateException(
                            "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                        )
                    }
                    throw NoWhenBranchMatchedException()
                }
                (target as FlowCollector<Any?>).emit(state.b)
            }
            2 -> {
                val m = target as A_2
                // The emitted value is not used; A_2.e is called with true only while m.s.l() is
                // not a J_2.
                if (m.s.l() !is J_2) A_2.e(m, true)
            }
            3 -> {
                // Any Number is accepted and narrowed to Float, so a Double or Long may lose
                // precision.
                val floatValue = (value as Number).toFloat()
                (target as l0_2).n.h(floatValue)
            }
            else -> {
                // Removal uses the event's a field, not the event itself. p.g_2 also removes, and
                // any other p.e subtype leaves the collection unchanged.
                val e1 = value as p.e
                @Suppress("UNCHECKED_CAST")
                val m = target as R.q_2<Any?>
                // Track interactions that have started and drop them once they end
                when (e1) {
                    is p.c_2 -> m.add(e1)
                    is p.d_2 -> m.remove(e1.a)
                    is p.a_2 -> m.add(e1)
                    is p.b_2 -> m.remove(e1.a)
                    is p.h_2 -> m.add(e1)
                    is p.i_2 -> m.remove(e1.a)
                    is p.g_2 -> m.remove(e1.a)
                }
            }
        }
    }
}
