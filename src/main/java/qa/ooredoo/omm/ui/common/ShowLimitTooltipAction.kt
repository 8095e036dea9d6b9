/*
 * Hides the keyboard, then shows the limit tooltip at the limit icon unless the helper reports it
 * showing. A new helper is built on each call.
 */
package qa.ooredoo.omm.ui.common

import app.util.CommonUtils
import app.util.TooltipAndScanHelper

class ShowLimitTooltipAction(
    private val fragment: EnterAmountFragment
) : Function0<Unit> {

    override fun invoke() {
        CommonUtils.hideKeyboard(fragment.requireActivity())
        val tooltipAndScanHelper =
            TooltipAndScanHelper(fragment.requireContext())
        if (tooltipAndScanHelper.isShowing()) {
            return
        }
        TooltipAndScanHelper.showTooltip(
            tooltipAndScanHelper, fragment.binding.ivLimitTooltip
        )
    }
}
