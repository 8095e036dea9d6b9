/*
 * A view model that holds the international transfer screen's LiveData and the use case behind
 * them. Its three LiveData are created on first access through lazy, and response handlers such as
 * SendMoneyResponseHandler write into them with setValue. When the view model is cleared, it calls
 * cancelJobs on the use case, which ties that work to the view model's lifetime.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import androidx.lifecycle.MutableLiveData
import android.app.Application
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.sendmoneyinternational.AddedRecipientCount
import app.usecase.SendMoneyInternationalRequestHandler

class SendMoneyInternationalViewModel constructor(
    val ooredooApplication: Application,
    val sendMoneyInternationalUseCase: SendMoneyInternationalRequestHandler,
) : BaseViewModel() {

    /** The recipients' counts per transfer kind and their limits. */
    val loadingState: MutableLiveData<AddedRecipientCount> by lazy {
        MutableLiveData<AddedRecipientCount>()
    }
    val successLiveData: MutableLiveData<CommonResponse> by lazy {
        MutableLiveData<CommonResponse>()
    }
    /** The recipients tab's list: a header per transfer kind, then its recipients. */
    val resultLiveData: MutableLiveData<ArrayList<Any>> by lazy {
        MutableLiveData<ArrayList<Any>>()
    }


    override fun onCleared() {
        super.onCleared()
        sendMoneyInternationalUseCase.cancelJobs()
    }

    fun trackClick(source: String?, eventLabel: String?, screenName: String) {
        val language = getSelectedLanguage()
        // A null label is sent as an empty string, and the event type is always "click".
        sendMoneyInternationalUseCase.sendEvent("click", eventLabel ?: "", language, screenName)
    }

}
