/*
 * Shows the transfer limit tooltip on the amount screen. The keyboard is hidden first; then a new
 * tooltip helper is created and, if not already showing, anchored to the limit icon.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import app.databinding.SendMoneyAmountBinding
import app.util.CommonUtils
import app.util.TooltipAndScanHelper

class ShowLimitTooltipAction(private val fragment: IrEnterAmountFragment) : () -> Unit {

    override fun invoke() {
        CommonUtils.hideKeyboard(fragment.requireActivity())
        val tooltip = TooltipAndScanHelper(fragment.requireContext())
        if (!tooltip.isShowing()) {
            TooltipAndScanHelper.showTooltip(tooltip, (fragment.binding as SendMoneyAmountBinding).ivLimitTooltip)
        }
    }

}
