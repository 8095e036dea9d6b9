package qa.ooredoo.omm.ui.payments

import com.swrve.sdk.SwrveIdentityResponse

/**
 * The answer to FeedbackHelper.requestWithCallback's identify request: onSuccess runs the success
 * listener, onError the failure listener.
 */
class PaymentsListItemListener(
    private val onIdentified: () -> Any?,
    val kind: Int,
    private val onFailed: () -> Any?
) : SwrveIdentityResponse {
    override fun onSuccess(status: String?, swrveId: String?) {
        onIdentified()
    }

    override fun onError(responseCode: Int, errorMessage: String?) {
        onFailed()
    }
}
