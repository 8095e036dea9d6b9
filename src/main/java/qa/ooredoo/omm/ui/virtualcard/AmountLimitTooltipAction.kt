package qa.ooredoo.omm.ui.virtualcard

import app.util.CommonUtils
import app.util.TooltipAndScanHelper

/**
 * The amount screen's limit tooltip (its ivLimitTooltip click), as the other amount screens show
 * theirs (cash-out LimitTooltipAction, Karwa LimitTooltipHandler): the keyboard is hidden, then
 * the tooltip is shown on the icon unless one is already showing.
 */
internal class AmountLimitTooltipAction(private val fragment: VirtualCardAmountFragment) : () -> Unit {
    override fun invoke() {
        CommonUtils.hideKeyboard(fragment.requireActivity())
        val tooltip = TooltipAndScanHelper(fragment.requireContext())
        if (tooltip.isShowing()) return
        TooltipAndScanHelper.showTooltip(tooltip, fragment.binding.ivLimitTooltip)
    }
}
