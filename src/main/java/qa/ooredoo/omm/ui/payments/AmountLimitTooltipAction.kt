package qa.ooredoo.omm.ui.payments

import app.util.TooltipAndScanHelper
import app.util.CommonUtils

/**
 * Hides the keyboard, then shows the limit tooltip unless a tooltip is already showing.
 */
class AmountLimitTooltipAction(private val fragment:InternationalEnterAmountFragment) : () -> Unit {

    override fun invoke() {

        // The keyboard is hidden first, before the tooltip helper is created.
        CommonUtils.hideKeyboard(fragment.requireActivity())

        TooltipAndScanHelper(fragment.requireContext()).apply {
            // The tooltip is anchored to ivLimitTooltip with no text argument.
            if (!isShowing()) TooltipAndScanHelper.showTooltip(this, fragment.binding.ivLimitTooltip)
        }
    }
}
