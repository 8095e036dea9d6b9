package qa.ooredoo.omm.ui.dashboard.viewmodel

import androidx.lifecycle.x_2
import qa.ooredoo.omm.OoredooApplication
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.data.model.responsemodel.SendMoneyCountriesList
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.SendMoneyInternationalRequestHandler

class SendMoneyInternationalViewModel constructor(
    val ooredooApplication: OoredooApplication,
    val sendMoneyInternationalUseCase: SendMoneyInternationalRequestHandler,
) : BaseViewModel() {

    val loadingState: x_2<Boolean> by lazy {
        x_2<Boolean>()
    }
    val successLiveData: x_2<CommonResponse> by lazy {
        x_2<CommonResponse>()
    }
    val resultLiveData: x_2<ArrayList<SendMoneyCountriesList>> by lazy {
        x_2<ArrayList<SendMoneyCountriesList>>()
    }


    /**
     * Pending use-case jobs are cancelled when the view model is cleared, after the base class
     * cleanup.
     */
    override fun onCleared() {
        super.onCleared()
        sendMoneyInternationalUseCase.cancelJobs()
    }

    /**
     * Every event is sent with action "click" and the language selected at call time.
     */
    fun trackClick(source: String?, eventLabel: String?, screenName: String) {
        val language = selectedLanguage
        sendMoneyInternationalUseCase.sendEvent("click", eventLabel, language, screenName)
    }

}
