package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.R
import app.util.TooltipAndScanHelper

/**
 * Shows the partial-amount tooltip unless a tooltip is already showing.
 */
class ShowPartialTooltipAction(private val fragment:InternationalPaymentVarAmountFragment) : () -> Unit {
    private var sharedHelper: TooltipAndScanHelper? = null


    override fun invoke() {
        val context = fragment.requireContext()
        // The helper is created once and reused across calls.
        val helper=sharedHelper ?: TooltipAndScanHelper(context).also { sharedHelper = it }
        val tooltipHelper: TooltipAndScanHelper = helper
        // The tooltip is anchored to tooltipIcon; -1 is passed through as it stands.
        if (!tooltipHelper.isShowing()) TooltipAndScanHelper.showTooltip(tooltipHelper, fragment.binding.ivPartialAmountAllowedTooltip, R.string.txt_partial_amount_is_allowed_desc_tooltip, -1)
    }
}
