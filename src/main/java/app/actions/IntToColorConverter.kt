/*
 * Passes false as a0.r_2.g and any other value, cast to Int, through a0.y_2.b into a0.r_2.
 */
package app.actions

object IntToColorConverter : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        val value = o
        return if (value == false) a0.r_2(a0.r_2.g) else a0.r_2(a0.y_2.b((value as Int)))
    }
}
