/*
 * Pops the back stack of the host CashInActivity; the cast fails under any other activity.
 */
package qa.ooredoo.omm.ui.cashin

class PopBackStackAction(private val base: CashInReviewFragment) : () -> Unit {
    override fun invoke() {
        (base.activity as CashInActivity).supportFragmentManager.popBackStack()
    }
}
