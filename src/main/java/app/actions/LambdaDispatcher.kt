/*
 * One function object whose kind, fixed at construction, picks one of many unrelated conversions
 * or side effects to apply to its argument. Kinds 0 to 8 rebuild objects from positional lists or
 * Ints, and each list slot is passed through the b function of a matching converter. In a slot,
 * false usually means absent. Kinds 10 to 17 turn map entries and bytes into text, and the higher
 * kinds act on observers, intents, views or a draw scope. The secondary constructor always selects
 * kind 9, which throws.
 */
package app.actions

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import java.util.Locale
import java.util.regex.Pattern
import l.SaverErrors
import B1.StringConcat
import app.startup.SignalUtils

/**
 * A kind outside 0 to 28 reaches the else branch, so it fails with a cast error unless the
 * argument is a Byte.
 */
class LambdaDispatcher(@JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * The O0.e argument is not stored; the instance always gets kind 9.
     */
    constructor(e1: O0.e) : this(9)

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val s1 = o as String
                return L_2(s1)
            }
            1 -> {
                val s1 = o as String
                return K_2(s1)
            }
            2 -> {
                val list = o as List<Any?>
                // Slots 0, 1, 2 and 7 are required, since a null slot makes the !! throw. Only the
                // .a field of each converted object is passed on.
                val a1 = (list[0]?.let { A_2.q.b.invoke(it) as N0.k_2 })!!.a
                val a3 = (list[1]?.let { A_2.r.b.invoke(it) as N0.m_2 })!!.a
                val a5 = (list[2]?.let { A_2.v.b.invoke(it) as O0.n_2 })!!.a
                // Slots 3, 4, 5 and 8 are optional, and both null and false give null.
                val q = list[3]?.let { if (it == false) null else A_2.l.b.invoke(it) as N0.q_2 }
                val t = list[4]?.let { if (it == false) null else B_2.a.b.invoke(it) as t_2 }
                val i = list[5]?.let { if (it == false) null else A_2.A.b.invoke(it) as N0.i_2 }
                // Slot 6 maps false to null, but the !! then throws, so false fails here just like
                // null.
                val a7 = (list[6]?.let { if (it == false) null else B_2.c.b.invoke(it) as N0.e })!!.a
                val a9 = (list[7]?.let { A_2.s.b.invoke(it) as N0.d_2 })!!.a
                val s = list[8]?.let { if (it == false) null else B_2.d.b.invoke(it) as N0.s_2 }
                return r_2(a1, a3, a5, q, t, i, a7, a9, s)
            }
            3 -> {
                val list = o as List<Any?>
                // Colour slots 0 and 11 follow the IntToColorConverter rule: false gives a0.r_2.g,
                // and any other value must be an Int.
                val a1 = if (list[0] == false) a0.r_2.g else a0.y_2.b(list[0] as Int)
                val a3 = (list[1]?.let { A_2.v.b.invoke(it) as O0.n_2 })!!.a
                val s = list[2]?.let { if (it == false) null else A_2.m.b.invoke(it) as G0.s_2 }
                val oo = list[3]?.let { if (it == false) null else A_2.t.b.invoke(it) as G0.o_2 }
                val pp = list[4]?.let { if (it == false) null else A_2.u.b.invoke(it) as G0.p_2 }
                // Slot 5 is never read, and the constructor gets null in its place; slot 6 is cast
                // directly to a nullable String.
                val s1 = list[6] as String?
                val a5 = (list[7]?.let { A_2.v.b.invoke(it) as O0.n_2 })!!.a
                val a = list[8]?.let { if (it == false) null else A_2.n.b.invoke(it) as N0.a_2 }
                val p1 = list[9]?.let { if (it == false) null else A_2.k.b.invoke(it) as N0.p_2 }
                val b = list[10]?.let { if (it == false) null else A_2.y.b.invoke(it) as J0.b_2 }
                val a7 = if (list[11] == false) a0.r_2.g else a0.y_2.b(list[11] as Int)
                val l = list[12]?.let { if (it == false) null else A_2.j.b.invoke(it) as N0.l_2 }
                val h1 = list[13]?.let { if (it == false) null else A_2.o.b.invoke(it) as a0.H }
                return C_2(a1, a3, s, oo, pp, null, s1, a5, a, p1, b, a7, l, h1, 49184)
            }
            4 -> {
                val list = o as List<Any>
                // Slot 0 holds the Boolean and slot 1 the value whose .a is passed first. A null
                // or false slot 1 throws at a!!.
                val b1 = (list[0] as Boolean?)!!
                val a = list[1]?.let { if (it == false) null else B_2.b.b.invoke(it) as h_2 }
                return t_2(a!!.a, b1)
            }
            5 -> {
                val intValue = o as Int
                return h_2(intValue)
            }
            6 -> {
                val intValue = o as Int
                return N0.e(intValue)
            }
            7 -> {
                val list = o as List<Any>
                // A null or false slot 0 throws here, so kind 7 needs both slots.
                val a = (list[0]?.let { if (it == false) null else B_2.e_2.b.invoke(it) as N0.r_2 })!!.a
                val booleanValue = list[1] as Boolean
                return N0.s_2(a, booleanValue)
            }
            8 -> {
                val intValue = o as Int
                return N0.r_2(intValue)
            }
            9 -> throw SaverErrors.f(o)
            10 -> {
                val entry = o as Map.Entry<String, String>
                // Joins the raw key and value, so the entry a to 1 becomes "a=1".
                return StringConcat.concat(entry.key, "=", entry.value)
            }
            11 -> {
                val byteValue = o as Byte
                // The 0xff mask maps a negative byte into 0 to 255, so -1 prints "ff". Locale.US
                // keeps the digits ASCII.
                return String.format(Locale.US, "%02x", byteValue.toInt() and 0xff)
            }
            12 -> {
                val entry = o as Map.Entry<String, String>
                val k = entry.key
                val v = entry.value
                // Unlike kind 10, both sides are normalized before they are joined.
                return StringConcat.concat(SignalUtils.normalize(k), "=", SignalUtils.normalize(v))
            }
            13 -> {
                val byteValue = o as Byte
                return String.format(Locale.US, "%02x", byteValue.toInt() and 0xff)
            }
            14 -> {
                // True when the second whitespace-separated column starts with "rwx".
                val s1 = o as String
                // Splits on runs of whitespace, for example "1000-2000 rwxp 0" gives ["1000-2000",
                // "rwxp", "0"], and index 1 then starts with rwx. Leading whitespace produces an
                // empty first part, which shifts the columns by one.
                val pattern = Pattern.compile("\\s+")
                val input = s1
                val matcher = pattern.matcher(input)
                val parts: List<String> = if (!matcher.find()) {
                    listOf(input.toString())
                } else {
                    var t0 = 0
                    val list = ArrayList<String>(10)
                    do {
                        list.add(input.subSequence(t0, matcher.start()).toString())
                        t0 = matcher.end()
                    } while (matcher.find())
                    list.add(input.subSequence(t0, input.length).toString())
                    list
                }
                // Input with no whitespace yields a single part, so the column is empty and the
                // result is false.
                val perms = parts.getOrNull(1) ?: ""
                return perms.length >= 3 && perms[0] == 'r' && perms[1] == 'w' && perms[2] == 'x'
            }
            15 -> {
                val b1 = o as Byte
                // Formatter adds 2^8 to a negative Byte, so -1 still prints "ff" without a mask.
                // Unlike kind 11, this uses the default locale.
                return String.format("%02x", b1)
            }
            16 -> {
                val b2 = o as Byte
                return String.format("%02x", b2)
            }
            17 -> {
                val b3 = o as Byte
                // The explicit mask gives the same digits as kinds 15 and 16.
                return String.format("%02x", b3.toInt() and 0xff)
            }
            18 -> {
                val book = o as P1.c_2
                // Only the type is checked, and any other argument throws ClassCastException.
                return book
            }
            19 -> {
                val jsonObject = o as Map<*, *>
                return Q.e(jsonObject)
            }
            20 -> {
                // Returns the argument unchanged, with no cast.
                return o
            }
            21 -> {
                // Notify every registered observer while holding the lock.
                synchronized(R.n_2.c) {
                    val listeners = R.n_2.i as List<*>
                    val size = listeners.size
                    for (index in 0 until size) {
                        (listeners[index] as (Any?) -> Any?).invoke(o)
                    }
                }
                return Unit
            }
            22 -> {
                val view = o as R.k_2?
                R.n_2.a
                return Unit
            }
            23 -> {
                val intent = o as Intent
                // Restricts the intent so that it resolves only to components in that package.
                intent.setPackage("com.whatsapp")
                return Unit
            }
            24 -> {
                val web = o as WebView
                // If the parent is not a ViewGroup, the as? cast gives null and the view stays
                // where it is.
                val parent = web.parent as? ViewGroup
                parent?.removeView(web)
                return Unit
            }
            25 -> {
                val adView = o as View
                val parent = adView.parent as? ViewGroup
                parent?.removeView(adView)
                return Unit
            }
            26 -> {
                val adView = o as View
                return Unit
            }
            27 -> {
                // A faint full circle with coloured arcs on top, inset by half the stroke width.
                val drawScope = o as c0.d_2
                // The diameter is 11% of the width derived by Z.e.b, so 400 gives 44.
                val width = Z.e.b(drawScope.y())
                val diameter = width * 0.11f
                // drawScope.y() packs two floats into a Long, the first in the high 32 bits and
                // the second in the low 32. The diameter is subtracted from each, so 400 by 300
                // with a diameter of 44 gives 356 and 256.
                val xOff = java.lang.Float.intBitsToFloat((drawScope.y() shr 32).toInt()) - diameter
                val yOff = java.lang.Float.intBitsToFloat((drawScope.y() and 0xFFFFFFFFL).toInt()) - diameter

                val glowRadius = diameter / 2.0f
                // Both halves hold the same radius, so with a diameter of 44 this packs (22, 22)
                // in the same high and low layout.
                val centerPacked = (java.lang.Float.floatToRawIntBits(glowRadius).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(glowRadius).toLong() and 0xFFFFFFFFL)

                val offsetPacked = (java.lang.Float.floatToRawIntBits(xOff).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(yOff).toLong() and 0xFFFFFFFFL)

                val brush = c0.g_2(diameter, 0.0f, 1, 0, 26)

                // The full 360 degree sweep is drawn first so the later arcs paint over it. Each
                // later call gives a start angle and a sweep, for example 214 for 18 covers 214 to
                // 232 degrees.
                drawScope.C(a0.y_2.b(858143322), 0.0f, 360.0f, centerPacked, offsetPacked, brush)
                drawScope.C(a0.y_2.c(4280521471L), 214.0f, 18.0f, centerPacked, offsetPacked, brush)
                drawScope.C(a0.y_2.c(4280797534L), 262.0f, 24.0f, centerPacked, offsetPacked, brush)
                drawScope.C(a0.y_2.c(4294952512L), 312.0f, 32.0f, centerPacked, offsetPacked, brush)
                drawScope.C(a0.y_2.c(4294937119L), 18.0f, 40.0f, centerPacked, offsetPacked, brush)
                drawScope.C(a0.y_2.c(4294924834L), 72.0f, 52.0f, centerPacked, offsetPacked, brush)
                return Unit
            }
            28 -> {
                val webView = o as WebView
                return Unit
            }
            else -> {
                // Reached by any kind above 28 or below 0, and formats a Byte the same way as kind
                // 15.
                val b1 = o as Byte
                return String.format("%02x", b1)
            }
        }
    }
}
