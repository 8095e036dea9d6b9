/*
 * Send-amount click action: calls payBill with the click names and analytics key, then requests an
 * OTP for pre-auth payments or confirms the payment directly.
 */
package qa.ooredoo.omm.ui.scanandpay.othermerchants

import merchant.MerchantPaymentStore

class SendAmountClickAction(private val fragment: OtherMerchantsReviewFragment) : () -> Unit {
    override fun invoke() {
        (fragment.viewModel as OtherMerchantsViewModel).payBill(
            "click",
            "btn_mp_send_amt_click",
            fragment.getAnalyticsKey("")
        )
        if (MerchantPaymentStore.transactionStatusState.isPreAuth) {
            (fragment.viewModel as OtherMerchantsViewModel).requestOtp(false)
        } else {
            (fragment.viewModel as OtherMerchantsViewModel).confirmBillPayment("", false)
        }
    }
}
