package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.R
import app.util.TooltipAndScanHelper

/**
 * Shows the partial-amount tooltip unless a tooltip is already showing.
 */
class ShowPartialTooltipAction(private val fragment:InternationalPaymentVarAmountFragment) : () -> Unit {


    override fun invoke() {
        val context = fragment.requireContext()
        // A new helper is created on every call.
        val helper=TooltipAndScanHelper(context)
        val tooltipHelper: TooltipAndScanHelper = helper
        // The tooltip is anchored to tooltipIcon; -1 is passed through as it stands.
        if (!tooltipHelper.isShowing()) TooltipAndScanHelper.showTooltip(tooltipHelper, fragment.binding.ivPartialAmountAllowedTooltip, R.string.txt_partial_amount_is_allowed_desc_tooltip, -1)
    }
}
