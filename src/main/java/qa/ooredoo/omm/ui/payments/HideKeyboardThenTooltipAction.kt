package qa.ooredoo.omm.ui.payments

import app.util.CommonUtils

/**
 * Hides the keyboard, then runs [ShowPartialTooltipAction].
 */
class HideKeyboardThenTooltipAction(private val fragment:InternationalPaymentVarAmountFragment) : () -> Unit {
    // One tooltip action for every tap, so its helper sees the tooltip it showed.
    private val showTooltip = ShowPartialTooltipAction(fragment)

    override fun invoke() {

        val activity = fragment.requireActivity()
        // The tooltip action is passed to hideKeyboardThen instead of being run here, so it
        // follows the keyboard hide.
        CommonUtils.hideKeyboardThen(activity, showTooltip)
    }
}
