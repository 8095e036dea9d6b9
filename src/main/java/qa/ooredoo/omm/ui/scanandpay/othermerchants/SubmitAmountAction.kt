package qa.ooredoo.omm.ui.scanandpay.othermerchants

import app.network.ApiRequestType
import app.response.ResponseUtils
import qa.ooredoo.omm.data.model.requesthashmap.OtherMerchantsRequestHashMap
import merchant.MerchantPaymentStore

/**
 * Handles click events from the "Submit Amount" button in the Other Merchants flow.
 *
 * This action performs the following steps:
 *  1. Sends payment amount submission click event.
 *  2. Formats the sending amount input.
 *  3. Executes bill payment pre-auth request.
 */
class SubmitAmountAction(private val fragment: OtherMerchantsPaymentFragment) : () -> Unit {

    /**
     * Every request value except the amount comes from MerchantPaymentStore, so the store must
     * already hold the merchant and bill details.
     */
    override fun invoke() {

        val viewModel = fragment.viewModel

        // Notify payment UseCase about button click event.
        viewModel.paymentUseCase.sendEvent(
            "click",
            "btn_mp_amt_sbmt_click",
            viewModel.getSelectedLanguage(),
            fragment.getAnalyticsKey("")
        )

        // Retrieve user entered field.
        val etFields = fragment.binding.etSendAmount

        // Pad with trailing zeroes to two decimals if amount contains a decimal point.
        if (etFields.text.toString().contains(".")) {
            // "12." becomes "12.00" and "12.5" becomes "12.50". The field is rewritten before it is
            // read, so the request gets the padded value.
            val decimals = etFields.text.toString().substringAfter(".").length
            if (decimals < 2) {
                etFields.setText(etFields.text.toString() + "0".repeat(2 - decimals))
            }
        }

        // Remove thousand separators before sending the amount to backend
        val amount = ResponseUtils.replaceText(
            fragment.binding.etSendAmount, ",", ""
        )

        // Display progress indicator.
        viewModel.showProgressBar(true, true)

        // Create pre-auth payment request.
        val hashMap = OtherMerchantsRequestHashMap.billPaymentRequestHashMap(
            MerchantPaymentStore.merchantId,
            amount,
            MerchantPaymentStore.currency,
            MerchantPaymentStore.merchantMsisdn,
            MerchantPaymentStore.billNumber,
            MerchantPaymentStore.billType
        )

        // Execute bill payment pre-auth transaction.
        viewModel.paymentUseCase.executeRequest(
            hashMap,
            ApiRequestType.BILLPAYMENT,
            ExecuteCallbacksAction(viewModel)
        )
    }
}
