/*
 * Holds the forgot-MPIN request handler and a lazily built date LiveData, cancels the handler's
 * jobs when cleared, and forwards analytics with the current language.
 */
package qa.ooredoo.omm.ui.forgotmpin

import androidx.lifecycle.MutableLiveData
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.ApiRequestHandler

class ForgotMpinViewModel(
    val commonUseCase: ApiRequestHandler
) : BaseViewModel() {
    val dateResult: Lazy<MutableLiveData<Any>> = lazy(
        ForgotMpinViewModelFactoryKind.STATE_TWO
    )

    override fun onCleared() {
        super.onCleared()
        commonUseCase.cancelJobs()
    }

    fun trackEvent(eventType: String?, id: String, screenName: String) {
        val language = getSelectedLanguage()
        // A null event type is sent as an empty string.
        commonUseCase.trackEvent(eventType ?: "", id, language, screenName)
    }
}
