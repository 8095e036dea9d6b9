/*
 * Shared three-argument callback that ignores all arguments and does nothing.
 */
package app.functional

object UnitFunction3 : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        /*Empty*/
    }
}
