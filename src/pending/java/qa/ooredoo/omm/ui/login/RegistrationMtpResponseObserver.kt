package qa.ooredoo.omm.ui.login

import app.response.ResponseUtils
import app.util.AnalyticsEvent
import app.util.FeedbackHelper
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class RegistrationMtpResponseObserver(
    private val viewModel: BiometricEnrollViewModel2
) : Function1<Any, Unit> {

    override fun invoke(response: Any) {
        if (response is CommonResponse) {
            viewModel.enrollResultLiveData.value.c(response)
            val isSuccess = ResponseUtils.hasStatusCode(response, "0")
            if (isSuccess) {
                FeedbackHelper.logAnalyticsEvent(AnalyticsEvent.REGISTRATION_MTP_SUCCESS)
            }
        }
    }
}
