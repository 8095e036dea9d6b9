/*
 * Owns the recipient-details request and analytics tracking for this flow through
 * SendMoneyInternationalRequestHandler. fetchRecipientDetails shows progress, then hands the
 * request to the handler. RecipientDetailsExecutor attaches the success, error and cancellation
 * callbacks that report back to this view model.
 */
package qa.ooredoo.omm.ui.exchangehouse

import androidx.lifecycle.MutableLiveData
import app.usecase.SendMoneyInternationalRequestHandler
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap
import qa.ooredoo.omm.ui.base.BaseViewModel

class ExchangeHouseViewModel3 (val sendMoneyInternationalUseCase: SendMoneyInternationalRequestHandler):BaseViewModel() {

    /**
     * Both holders are created on first access, so an observer that subscribes before any result
     * still gets the same instance the handlers later write to.
     */
    val errorStateHolder by lazy { MutableLiveData<Any?>() }

    val successStateHolder by lazy { MutableLiveData<Any?>() }

    fun trackScreenEvent(event: String, id: String, screenName: String) {
        val lang = getSelectedLanguage()
        sendMoneyInternationalUseCase.trackEvent(event, id, lang, screenName)
    }

    /**
     * Cancels the handler's running jobs so no request calls back into a cleared view model.
     */
    override fun onCleared() {
        super.onCleared()
        sendMoneyInternationalUseCase.cancelJobs()
    }

    fun fetchRecipientDetails(recipientId: String, piType: String, recipientAlias: String) {
        // The progress bar is turned on here; turning it off is left to the callbacks attached by
        // RecipientDetailsExecutor.
        showProgressBar(true,false)
        val requestBody=SendMoneyRequestHashMap.getRecipientDetailsRequestHashMap(recipientId,piType, recipientAlias)
        sendMoneyInternationalUseCase.executeRequest(requestBody,ApiRequestType.SENDMONEYRECIPIENTDETAILS,RecipientDetailsExecutor(this))
 }

        }
