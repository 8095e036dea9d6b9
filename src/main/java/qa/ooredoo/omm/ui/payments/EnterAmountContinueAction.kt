/*
 * Runs when the amount is confirmed: logs a click event, normalises the typed amount, writes it
 * into both amount fields of the shared payment data, then shows progress and sends the
 * variable-amount request, whose callbacks are set up by PaymentRequestConfigurator2.
 */
package qa.ooredoo.omm.ui.payments

import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.PaymentRequestHashMap

/**
 * Logs analytics and fires the variable-amount payment request.
 */
class EnterAmountContinueAction(private val fragment: InternationalEnterAmountFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.logEvent(
            "click",
            "btn_payments_amount_click",
            fragment.getAnalyticsKey("")
        )

        // A leading "." gets a "0" prefix; "," separators are stripped
        val rawAmount = if (fragment.binding.etAmount.text.toString().startsWith("."))
            "0${fragment.binding.etAmount.text.toString().replace(",", "")}"
        else
            fragment.binding.etAmount.text.toString().replace(",", "")

        // Both fields get the same string; for example "1,250.75" becomes "1250.75" and ".5"
        // becomes "0.5".
        fragment.paymentData.billAmount    = rawAmount
        fragment.paymentData.variableAmount = rawAmount

        // ── Fire variable-amount request ──────────────────────────────────────
        val viewModel = fragment.viewModel
        val paymentData = fragment.paymentData
        // A null msisdn is sent as an empty string.
        val msisdn = paymentData.msisdn ?: ""
        val amount = rawAmount
        viewModel.showProgressBar(true, true)

        // Spaces are removed from the formatted account number before it goes into the request.
        val requestBody = PaymentRequestHashMap.internationalPayVariableAmountRequestMap(
            viewModel.formattedAccountNumber.replace(" ", ""),
            msisdn,
            paymentData.productId,
            amount
        )
        viewModel.paymentUseCase.executeRequest(
            requestBody,
            ApiRequestType.INTERNATIONALPAYVARIABLEAMOUNT,
            PaymentRequestConfigurator2(viewModel, paymentData)
        )
    }
}
