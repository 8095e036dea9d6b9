/*
 * Handles the reply to an enable-card request by hiding the progress bar and then, only for an
 * EnableVirtualCardResponse, branching on its status code. Code "0" posts the response to
 * enableVirtualCardResult, and "10218" posts a red-bar UI error naming the card. Any other code
 * goes to handleApiError with the status text and code. A result of any other type is dropped once
 * the spinner is hidden.
 */
package qa.ooredoo.omm.ui.virtualcard.viewmodel

import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.EnableVirtualCardResponse

internal class EnableVirtualCardCallback(
    private val viewModel: VirtualCardViewModel,
    val nickName: String
) :
    (Any) -> Unit {
    override fun invoke(result: Any) {
        viewModel.showProgressBar(false, false)
        if (result is EnableVirtualCardResponse) {
            when (result.status.code) {
                "0" -> {
                    viewModel.enableVirtualCardResult.value?.value = result
                }
                "10218" -> {
                    // nickName is the argument formatted into err_msg_10218, so the message names
                    // the card the user chose.
                    viewModel.uiErrorLiveData.value = UiErrorModel(String.format(viewModel.ooredooApplication.getString(R.string.err_msg_10218), nickName), SnackbarType.RED_BAR)
                }

                else -> viewModel.handleApiError(
                    ApiErrorModel(
                        message = result.status.value,
                        code = result.status.code,
                        snackbarType = SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
