/*
 * Hides the keyboard, then shows the limit tooltip at ivLimitTooltip unless a new helper reports
 * it as already showing.
 */
package qa.ooredoo.omm.ui.cashin

import app.util.CommonUtils
import app.util.TooltipAndScanHelper

class ShowLimitTooltipAction(private val fragment: CashInFragment) : () -> Unit {
    override fun invoke() {
        CommonUtils.hideKeyboard(fragment.requireActivity())
        val helper = TooltipAndScanHelper(fragment.requireContext())
        if (!helper.isShowing()) {
            TooltipAndScanHelper.showTooltip(helper, fragment.binding.ivLimitTooltip)
        }
    }
}
