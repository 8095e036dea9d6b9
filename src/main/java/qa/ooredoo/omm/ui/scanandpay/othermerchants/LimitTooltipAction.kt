package qa.ooredoo.omm.ui.scanandpay.othermerchants

import app.util.CommonUtils
import app.util.TooltipAndScanHelper

/**
 * Hides the keyboard and shows the payment limit tooltip on the merchant payment screen.
 */
class LimitTooltipAction(private val fragment: OtherMerchantsPaymentFragment) : () -> Unit {

    override fun invoke() {
        // The keyboard is hidden before the tooltip is anchored to the limit icon.
        CommonUtils.hideKeyboard(fragment.requireActivity())
        val toolTip = TooltipAndScanHelper(fragment.requireContext())
        // A new helper is built on every click.
        if (!toolTip.isShowing()) {
            val icLimit = fragment.binding.ivLimitTooltip
            TooltipAndScanHelper.showTooltip(toolTip, icLimit)
        }
    }
}
