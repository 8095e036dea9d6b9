/*
 * Hands PartialAmountTooltipAction to hideKeyboardThen, so the tooltip follows hiding the
 * keyboard.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import app.util.CommonUtils

class VarAmountTooltipLauncher(private val fragment: IntlPaymentsVarAmountFragment) : () -> Unit {
    override fun invoke() {
        CommonUtils.hideKeyboardThen(fragment.requireActivity(), PartialAmountTooltipAction(fragment))
    }
}
