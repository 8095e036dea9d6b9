package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.R
import app.util.TooltipAndScanHelper

/**
 * Shows the excess-amount tooltip unless a tooltip is already showing (the excess-amount counterpart of
 * ShowPartialTooltipAction, run by ShowVarAmountDialogAction once the keyboard is hidden).
 */
class ExcessAmountTooltipAction(private val fragment: InternationalPaymentVarAmountFragment) : () -> Unit {

    override fun invoke() {
        val tooltipHelper = TooltipAndScanHelper(fragment.requireContext())
        if (!tooltipHelper.isShowing()) TooltipAndScanHelper.showTooltip(tooltipHelper, fragment.binding.ivExcessAmountAllowedTooltip, R.string.txt_excess_amount_is_allowed_desc_tooltip, -1)
    }
}
