/*
 * Submits the entered cash-out amount. It logs the submit click, stores the amount input with
 * commas replaced, and shows the progress bar. It then sends a voucher pre-authorization request
 * for the logged-in number, and VoucherPreAuthRequestBlock receives the result.
 */
package qa.ooredoo.omm.ui.cashout

import app.response.ResponseUtils
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.CashInOutRequestHashMap

class CashOutSubmitAmountAction(private val fragment: CashOutEnterAmountFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.submitCashOut(
            "click", "btn_cashout_amount_submit_click",
            fragment.getAnalyticsKey("")
        )
        // The fragment field is set before it is read below, so the request uses this comma-free
        // value, for example 1500 rather than 1,500.
        fragment.enteredAmount =
            ResponseUtils.replaceText(fragment.binding.amountInput, ",", "")
        val viewModel = fragment.viewModel
        val amount = fragment.enteredAmount
        // The login number is read from shared preferences with an empty default and is passed
        // into the request map together with the amount.
        val msisdn = viewModel.sharedPref.preferences.getString("g_loginMsisdn", "")
        viewModel.showProgressBar(true, true)
        val voucherPreAuthRequestHashMap =
            CashInOutRequestHashMap.getVoucherPreAuthRequestHashMap(msisdn!!, amount)
        viewModel.cashInOutUseCase.request(
            voucherPreAuthRequestHashMap,
            ApiRequestType.CASHOUTVOUCHERPREAUTH,
            VoucherPreAuthRequestBlock(viewModel)
        )
    }
}
