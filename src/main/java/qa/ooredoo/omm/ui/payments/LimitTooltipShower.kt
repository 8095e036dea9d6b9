/*
 * Works as a no-argument callback for the enter-amount fragment. It hides the soft keyboard, then
 * creates a tooltip helper and anchors the limit tooltip to the binding's limit icon, but only
 * when that helper reports it is not showing.
 */
package qa.ooredoo.omm.ui.payments

import app.databinding.FragmentPaymentEnterAmountBinding
import kotlin.Function0
import app.util.CommonUtils
import app.util.TooltipAndScanHelper

/**
 * Hides the keyboard and shows the limit tooltip unless it is already showing.
 */
class LimitTooltipShower(
    private val fragment: ShahryBillEnterAmountFragment
) : Function0<Unit> {
    override fun invoke() {
        CommonUtils.hideKeyboard(fragment.requireActivity())
        val tooltipHelper = TooltipAndScanHelper(fragment.requireContext())
        if (!tooltipHelper.isShowing()) {
            val ivLimitTooltip = (fragment.binding as FragmentPaymentEnterAmountBinding).ivLimitTooltip
            TooltipAndScanHelper.showTooltip(tooltipHelper, ivLimitTooltip)
        }
    }
}
