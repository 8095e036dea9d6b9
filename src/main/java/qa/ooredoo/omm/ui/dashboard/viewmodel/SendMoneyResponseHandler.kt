/*
 * Success callback for SendMoneyInternationalViewModel. It hides the progress bar before it looks
 * at the payload, so the bar goes away for every reply. A CommonResponse with code "0" is
 * published on successLiveData, any other code becomes a red-bar API error, and other payload
 * types are ignored.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import app.response.hasStatusCode
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class SendMoneyResponseHandler(
    private val owner: SendMoneyInternationalViewModel
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        owner.showProgressBar(false, false)
        p1.let {
            when (it) {
                is CommonResponse -> {
                    if (it.hasStatusCode("0")) {
                        owner.successLiveData.setValue(it)
                    } else {
                        owner.handleApiError(
                            ApiErrorModel(
                                it.status.value, it.status.code, SnackbarType.RED_BAR
                            )
                        )
                    }
                }
            }
        }
    }
}
