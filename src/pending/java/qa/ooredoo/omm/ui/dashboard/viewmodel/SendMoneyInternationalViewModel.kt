package qa.ooredoo.omm.ui.dashboard.viewmodel

import androidx.lifecycle.MutableLiveData
import qa.ooredoo.omm.OoredooApplication
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.data.model.responsemodel.SendMoneyCountriesList
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.SendMoneyInternationalRequestHandler

class SendMoneyInternationalViewModel constructor(
    val ooredooApplication: OoredooApplication,
    val sendMoneyInternationalUseCase: SendMoneyInternationalRequestHandler,
) : BaseViewModel() {

    val loadingState: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    val successLiveData: MutableLiveData<CommonResponse> by lazy {
        MutableLiveData<CommonResponse>()
    }
    val resultLiveData: MutableLiveData<ArrayList<SendMoneyCountriesList>> by lazy {
        MutableLiveData<ArrayList<SendMoneyCountriesList>>()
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
