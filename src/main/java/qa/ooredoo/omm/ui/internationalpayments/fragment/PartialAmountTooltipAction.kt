/*
 * Shows the partial-amount tooltip on the variable amount screen, anchored to its info icon. It is
 * skipped when the helper reports that a tooltip is already showing.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import qa.ooredoo.omm.R
import app.util.TooltipAndScanHelper

class PartialAmountTooltipAction(private val fragment: IntlPaymentsVarAmountFragment) : () -> Unit {
    override fun invoke() {
        // requireContext throws if the fragment is not attached when this action runs.
        TooltipAndScanHelper(fragment.requireContext()).apply {
            if (!isShowing()) {
                TooltipAndScanHelper.showTooltip(
                    this,
                    fragment.binding.ivPartialAmountAllowedTooltip,
                    R.string.txt_partial_amount_is_allowed_desc_tooltip,
                    -1
                )
            }
        }
    }
}
