/*
 * A shared no-op callback for slots that take a Function0.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

val EmptyAction = object : Function0<Unit> {
    override fun invoke() {
    }
}
