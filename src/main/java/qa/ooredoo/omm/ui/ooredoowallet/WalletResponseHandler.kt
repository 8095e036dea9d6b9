package qa.ooredoo.omm.ui.ooredoowallet

import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

/**
 * Handles success responses for wallet-related API calls.
 *
 * Hides the progress bar and, if the response is a [CommonResponse],
 * publishes it to the ViewModel's message live data.
 */
class WalletResponseHandler(private val viewModel: WalletViewModel) : (Any?) -> Unit {

    /**
     * Processes the API response:
     * - Hides the progress bar
     * - If the response is a [CommonResponse], sends it to the ViewModel
     */
    override fun invoke(data: Any?) {
        viewModel.showProgressBar(false, false)
        if (data is CommonResponse) {
            // Assigning value is LiveData.setValue, which must run on the main thread, so this
            // handler must be invoked there. Other response types only hide the progress bar.
            viewModel.messageLiveData.value = data
        }
    }
}
