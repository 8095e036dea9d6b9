/*
 * Sets up the callbacks for an outlets-by-brand call: success goes to OutletsByBrandHandler, which
 * gets this request's location flag, errors go to ErrorHidingProgressHandler, and cancellation
 * goes to CancellationIgnoringHandler.handler1.
 */
package qa.ooredoo.omm.ui.urbanpoint.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.UpOutletsByBrandId
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class FetchOutletsRequest(
    private val viewModel: UrbanPointViewModel,
    private val isLatLngAvailable: Boolean
) :
    Lambda<Unit>(1), (UseCaseCallbacks) -> Unit {
    override fun invoke(it: UseCaseCallbacks) {
        it.onSuccess = OutletsByBrandHandler(viewModel, isLatLngAvailable)
        it.onError = ErrorHidingProgressHandler(viewModel)
        it.onCancel = CancellationIgnoringHandler.handler1
    }
}
