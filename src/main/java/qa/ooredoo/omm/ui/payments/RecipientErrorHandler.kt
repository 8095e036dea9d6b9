/*
 * Shows the limit tooltip beside the amount field on the Karwa card screen after hiding the
 * keyboard.
 */
package qa.ooredoo.omm.ui.payments

import app.databinding.FragmentPaymentEnterAmountBinding
import app.util.CommonUtils
import app.util.TooltipAndScanHelper

class RecipientErrorHandler(private val fragment: KarwaCardEnterAmountFragment) : () -> Unit {
    override fun invoke() {
        CommonUtils.hideKeyboard(fragment.requireActivity())
        val tooltipHelper = TooltipAndScanHelper(fragment.requireContext())
        // The tooltip is shown only when the helper reports it is not already showing.
        if (!tooltipHelper.isShowing()) {
            TooltipAndScanHelper.showTooltip(tooltipHelper, (fragment.binding as FragmentPaymentEnterAmountBinding).ivLimitTooltip)
        }
    }
}
