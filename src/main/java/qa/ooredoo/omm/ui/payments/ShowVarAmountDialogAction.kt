/*
 * Calls CommonUtils.hideKeyboardThen with the fragment's activity and an ExcessAmountTooltipAction
 * for the same fragment.
 */
package qa.ooredoo.omm.ui.payments

import app.util.CommonUtils

class ShowVarAmountDialogAction(
    private val fragment: InternationalPaymentVarAmountFragment,
) : () -> Unit {

    override fun invoke() {
        CommonUtils.hideKeyboardThen(fragment.requireActivity(), ExcessAmountTooltipAction(fragment))
    }
}
