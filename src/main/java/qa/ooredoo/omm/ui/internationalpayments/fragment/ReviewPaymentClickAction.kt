/*
 * Handles the confirm tap on the review screen after logging it. A pending scheduled payment first
 * requests an OTP for the login number, with spaces removed, through the common use case. Other
 * payments either request an OTP for the bill amount and transaction id when the details say one
 * is required, or go straight to authorization with an empty OTP.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import kotlin.jvm.internal.Lambda
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.PaymentRequestHashMap
import qa.ooredoo.omm.ui.internationalpayments.activity.IntlPaymentsActivity
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.CommonResponseFlowExecuteBlock

class ReviewPaymentClickAction(
    private val reviewFragment: IntlPaymentReviewFragment
) : Lambda<Unit>(0), (() -> Unit) {
    override fun invoke() {
        reviewFragment.viewModel.submitPayment("click", "btn_payments_review_click", reviewFragment.getAnalyticsKey(""))
        if (IntlPaymentsActivity.pendingPayment) {
            val viewModel = reviewFragment.viewModel
            viewModel.setLoading(true, false)
            val requestMap =
                PaymentRequestHashMap.tf2GenerateOtpSchedulePayRequestHashMap(viewModel.getFullLoginNumber().replace(" ", ""))
            viewModel.commonUseCase.executeRequest(
                requestMap,
                ApiRequestType.TF2GENERATEOTP,
                CommonResponseFlowExecuteBlock(viewModel)
            )
        } else {
            // The otpRequiredForTxn flag decides whether a one-off payment passes through OTP
            // entry at all.
            if (reviewFragment.paymentDetails.otpRequiredForTxn) {
                reviewFragment.viewModel.requestTf2Otp(reviewFragment.paymentDetails.billAmount, reviewFragment.paymentDetails.txnId, false)
            } else {
                reviewFragment.viewModel.authorizeTf2Payment("", reviewFragment.paymentDetails.txnId ?: "", reviewFragment.paymentDetails.productType, reviewFragment.paymentDetails)
            }
        }
    }
}
