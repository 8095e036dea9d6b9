/*
 * Shows the excess-amount tooltip anchored on the amount screen's tooltip icon, unless the new
 * helper instance reports that it is already showing.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import app.databinding.EnterAmountBase
import qa.ooredoo.omm.R
import app.util.TooltipAndScanHelper

class VarAmountTooltipAction(private val fragment: IntlPaymentsVarAmountFragment) : () -> Unit {
    override fun invoke() {
        TooltipAndScanHelper(fragment.requireContext()).apply {
            if (!this.isShowing()) {
                TooltipAndScanHelper.showTooltip(
                    this,
                    (fragment.binding as EnterAmountBase).ivExcessAmountAllowedTooltip,
                    R.string.txt_excess_amount_is_allowed_desc_tooltip,
                    -1
                )
            }
        }
    }
}
