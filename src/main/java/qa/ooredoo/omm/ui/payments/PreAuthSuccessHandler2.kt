/*
 * Acts as the success callback for a pre-auth or auth request. It hides progress first in every
 * case. A TransactionPreAuthNAuthResponse with status "0" is then published and its systemId
 * stored; any other status becomes a red-bar API error.
 */
package qa.ooredoo.omm.ui.payments

import kotlin.Function1
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import app.response.ResponseUtils

/**
 * Hides progress. On status "0" it publishes the response and saves the systemId,
 * otherwise it reports the response status as an API error.
 */
class PreAuthSuccessHandler2(
    private val viewModel: PaymentViewModel,
    private val isProgressBtn: Boolean
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        viewModel.showProgressBar(false, isProgressBtn)
        // A result of any other type is ignored once the progress bar is hidden.
        if (it is TransactionPreAuthNAuthResponse) {
            if (ResponseUtils.hasStatusCode(it, "0")) {
                (viewModel.responseLiveData as androidx.lifecycle.MutableLiveData<Any?>).setValue(it)
                // The systemId is written to shared preferences under the key systemId, after the
                // response has been posted to the live data.
                viewModel.sharedPref.setString("systemId", it.transaction?.systemId!!)
            }
            else {
                viewModel.handleApiError(
                    ApiErrorModel(
                        it.status.value,
                        it.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
