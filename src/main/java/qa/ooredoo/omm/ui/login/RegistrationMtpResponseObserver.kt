/*
 * Posts any CommonResponse to enrollResultLiveData and logs REGISTRATION_MTP_SUCCESS only when its
 * status code is "0". Values of any other type are ignored.
 */
package qa.ooredoo.omm.ui.login

import app.util.AnalyticsEvent
import app.util.FeedbackHelper
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class RegistrationMtpResponseObserver(
    private val viewModel: BiometricEnrollViewModel2
) : Function1<Any?, Unit> {

    override fun invoke(response: Any?) {
        if (response is CommonResponse) {
            viewModel.enrollResultLiveData.setValue(response)
            val isSuccess = response.status.code == "0"
            if (isSuccess) {
                FeedbackHelper.logAnalyticsEvent(AnalyticsEvent.REGISTRATION_MTP_SUCCESS)
            }
        }
    }
}
