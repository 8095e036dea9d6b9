package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetFieldsResponse

/**
 * Result callback for the fields request. Hides the progress bar; a
 * [GetFieldsResponse] with status code "0" is published, any other status
 * is reported as a red-bar API error.
 */
class SendMoneyFieldsResponseHandler(
    private val owner: SendMoneyInternationalViewModel,
) : Function1<Any, Unit> {
    override fun invoke(response: Any) {
        // The progress bar is hidden for every response, even one of an unexpected type.
        owner.showProgressBar(false, false)
        // Responses of any other type are otherwise ignored.
        if (response is GetFieldsResponse) {
            if (response.status.code == "0") {
                (owner.routingNumberLazy.value as androidx.lifecycle.MutableLiveData<GetFieldsResponse>).setValue(response)
            } else {
                // The status value is used as the message and the status code as the code.
                owner.handleApiError(
                    ApiErrorModel(response.status.value, response.status.code, SnackbarType.RED_BAR)
                )
            }
        }
    }
}
