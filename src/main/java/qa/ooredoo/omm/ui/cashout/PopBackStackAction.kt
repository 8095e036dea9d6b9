/*
 * Builds an action that pops the host activity's fragment back stack.
 */
package qa.ooredoo.omm.ui.cashout

fun PopBackStackAction(fragment: VoucherReviewFragment): () -> Unit {
    return {
        (fragment.activity as CashOutIntermediaryActivity).supportFragmentManager.popBackStack()
    }
}
