/*
 * Shared predicate that accepts every argument, including null, by returning true.
 */
package app.functional

object TrueFunction1 : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = true
}
