/*
 * Handles the Next click. It logs the click, reads the amount without commas and checks it against
 * the fragment's minimum. A valid amount sends a pre-auth request, with the progress bar shown.
 * The flag picks the API type and callback setup. A smaller amount shows a minimum-amount error
 * instead.
 */
package qa.ooredoo.omm.ui.cashin

import android.view.View
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.CashInOutRequestHashMap
import app.util.CommonUtils
import app.network.ApiRequestType

class OnNextClickAction(private val fragment: CashInFragment) : () -> Unit {
    override fun invoke() {
        val vm = fragment.viewModel
        vm.trackEvent("click", "btn_cashin_next_click", fragment.getAnalyticsKey(""))
        // Removing commas turns "1,500" into "1500", so toLong can parse it.
        val amountText = fragment.binding.amountInput.text?.trim().toString().replace(",", "")
        val rawAmount = amountText.toLong()
        // An amount equal to the minimum passes.
        if (rawAmount >= fragment.minAmount) {
            if (CommonUtils.isQnbPreAuthEnabled) {
                fragment.viewModel.showProgressBar(true, true)
                // Both branches send the comma-free text, not rawAmount.
                val params = CashInOutRequestHashMap.cashInByDCPreAuthRequestHashMap(amountText)
                // The result reaches PreAuthSuccessHandler, or PreAuthErrorHandler on error.
                fragment.viewModel.cashInOutUseCase.executeRequest(params, ApiRequestType.QNBPGPREAUTH, PreAuthRequestConfig(fragment.viewModel))
            } else {
                fragment.viewModel.showProgressBar(true, true)
                val params = CashInOutRequestHashMap.cashInByDCPreAuthRequestHashMap(amountText)
                fragment.viewModel.cashInOutUseCase.executeRequest(params, ApiRequestType.CASHINBYDCPREAUTH, CashInPreAuthCallbacksSetup(fragment.viewModel))
            }
        } else {
            // Uses the same error styling as a failed pre-auth response.
            fragment.updateSendButtons(backgroundResource = false)
            fragment.binding.amountInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            fragment.binding.textOne.visibility = View.VISIBLE
            fragment.binding.textOne.text =
                String.format(fragment.resources.getString(R.string.txt_amount_must_greaterthan_min), fragment.minAmount)
        }
    }
}
