/*
 * Success callback: hides the progress bar and, for a TransactionPreAuthNAuthResponse, may submit
 * a rating, then posts the response to otpSendState.
 */
package qa.ooredoo.omm.ui.common

import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse

class PreAuthRatingLambda(
    private val viewModel: OtpViewModel
) : (Any) -> Unit {
    override fun invoke(obj: Any) {
        viewModel.showProgressBar(false, true)
        if (obj is TransactionPreAuthNAuthResponse) {
            val response = obj as? TransactionPreAuthNAuthResponse
            // A rating is submitted only when idRatingConfig and the transaction's systemId are present.
            response?.idRatingConfig?.takeIf { obj.transaction?.systemId != null }?.let {
                // The rating uses the type "TXN" and the transaction's systemId as a Long; the
                // post to otpSendState below happens with or without a rating.
                val systemId = obj.transaction!!.systemId!!.toLong()
                viewModel.submitRating(it, "TXN", systemId)
            }
            viewModel.otpSendState.value.setValue(obj)
        }
    }
}
