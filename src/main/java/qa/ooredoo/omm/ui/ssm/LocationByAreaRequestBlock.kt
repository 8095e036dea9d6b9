package qa.ooredoo.omm.ui.ssm

import qa.ooredoo.omm.data.model.responsemodel.LocationByAreaResponse
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Callbacks for the request that fetches the locations of the selected area.
 * A successful response is published to [SsmLocationsViewModel.locationLiveData].
 */
class LocationByAreaRequestBlock(private val viewModel: SsmLocationsViewModel) :
    (UseCaseCallbacks) -> Unit {

    /**
     * Fills in the callbacks object handed over by execute.
     */
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = {
            viewModel.showProgressBar(false, false)
            when (it) {
                is LocationByAreaResponse -> {
                    // Only status code "0" replaces the list. Other codes and response types only
                    // hide the progress bar.
                    when (it.status.code) {
                        "0" -> {
                            // triggers the observer set up in SsmLocationsActivity
                            viewModel.locationLiveData.value = it.ssmLocation
                        }
                        else -> {
                        }
                    }
                }
                else -> {
                }
            }
        }
        // The progress bar is hidden on failure too, so it never stays visible.
        callbacks.onError = {
            viewModel.showProgressBar(false, false)
            viewModel.handleError(it)
        }
        callbacks.onCancel = {}
    }
}
