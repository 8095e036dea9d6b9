/*
 * A click action for the payment screen that hides the keyboard and then shows the limit tooltip
 * anchored to the ivLimitTooltip icon, unless the helper reports that the tooltip is already
 * showing.
 */
package qa.ooredoo.omm.ui.karwascanandpay.fragment

import app.util.CommonUtils
import app.util.TooltipAndScanHelper

class LimitTooltipHandler(private val fragment: KarwaQRPaymentFragment) : () -> Unit {
    override fun invoke() {
        CommonUtils.hideKeyboard(fragment.requireActivity())
        val tooltip = TooltipAndScanHelper(fragment.requireContext())
        if (tooltip.isShowing()) return
        TooltipAndScanHelper.showTooltip(tooltip, fragment.binding.ivLimitTooltip)
    }
}
