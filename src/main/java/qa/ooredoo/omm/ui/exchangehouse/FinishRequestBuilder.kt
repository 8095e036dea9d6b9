/*
 * Fills in a UseCaseCallbacks for the finish request: FinishOnSuccessHandler closes the activity
 * on a status "0" response, ShowFinishErrorHandler reports failures, and the status is tagged
 * finishRequest.
 */
package qa.ooredoo.omm.ui.exchangehouse

import androidx.fragment.app.FragmentActivity
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class FinishRequestBuilder(
    private val viewModel: ExchangeHouseViewModel,
    private val activity: FragmentActivity
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Throws ClassCastException if the argument is not a UseCaseCallbacks.
        val callbacks = p1 as UseCaseCallbacks
        callbacks.onSuccess = FinishOnSuccessHandler(viewModel, activity)
        callbacks.onError = ShowFinishErrorHandler(viewModel)
        callbacks.executeStatus = ExecuteStatus.finishRequest
    }
}
