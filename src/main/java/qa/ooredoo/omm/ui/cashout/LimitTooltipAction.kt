/*
 * Click action that hides the keyboard and shows the limit tooltip on the limit icon, unless the
 * newly created helper reports it is already showing.
 */
package qa.ooredoo.omm.ui.cashout

import app.util.CommonUtils
import app.util.TooltipAndScanHelper

class LimitTooltipAction(
    private val fragment: CashOutEnterAmountFragment
): () -> Unit {

    override fun invoke() {
        CommonUtils.hideKeyboard(fragment.requireActivity())
        val tooltip = TooltipAndScanHelper(fragment.requireContext())
        if (tooltip.isShowing().not()){
            TooltipAndScanHelper.showTooltip(
                tooltip, fragment.binding.ivLimitTooltip
            )
        }
    }
}
