/*
 * Shows the exchange-rates tooltip anchored on the FX rate tooltip icon, unless the helper reports
 * that a tooltip is already showing.
 */
package qa.ooredoo.omm.ui.fxrate

import app.util.TooltipAndScanHelper
import qa.ooredoo.omm.R

class ShowFxRateTooltipAction(private val fragment: FxRateFragment) : () -> Unit {
    override fun invoke() {
        // requireContext throws if the fragment is not attached.
        val context = fragment.requireContext()
        val tooltipAndScanHelper = TooltipAndScanHelper(context)
        if (!tooltipAndScanHelper.isShowing()) {
            val binding = fragment.binding
            TooltipAndScanHelper.showTooltip(tooltipAndScanHelper, binding.ivTooltipFxRate, R.string.exchange_rates_subject)
        }
    }
}
