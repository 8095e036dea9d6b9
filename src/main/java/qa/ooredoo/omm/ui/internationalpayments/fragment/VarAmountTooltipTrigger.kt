/*
 * Hides the keyboard first and then runs the excess-amount tooltip action.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import app.util.CommonUtils

class VarAmountTooltipTrigger(private val fragment: IntlPaymentsVarAmountFragment) : () -> Unit {
    override fun invoke() {
        CommonUtils.hideKeyboardThen(fragment.requireActivity(), VarAmountTooltipAction(fragment))
    }
}
