package qa.ooredoo.omm.ui.exchangehouse

import kotlin.lazy
import app.usecase.SendMoneyInternationalRequestHandler
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap
import qa.ooredoo.omm.ui.base.BaseViewModel

class ExchangeHouseViewModel3 (val sendMoneyInternationalUseCase: SendMoneyInternationalRequestHandler):BaseViewModel() {

    val errorStateHolder by lazy(LiveDataFactory.INSTANCE_18)

    val successStateHolder by lazy(LiveDataFactory.INSTANCE_17)

    /**
     * The selected language is read at call time and sent with every screen event.
     */
    fun trackScreenEvent(event: String?, id: String, screenName: String) {
        val lang = getSelectedLanguage()
        sendMoneyInternationalUseCase.trackScreenEvent(event, id, lang, screenName)
    }

    /**
     * Cancels the use case's running jobs so requests stop together with this view model.
     */
    override fun onCleared() {
        super.onCleared()
        sendMoneyInternationalUseCase.cancelJobs()
    }

    /**
     * Shows the progress bar before sending, and the RecipientDetailsExecutor handlers take over
     * the response.
     */
    fun fetchRecipientDetails(recipientId: String, piType: String, recipientAlias: String) {
        showProgressBar(true,false)
        val requestBody=SendMoneyRequestHashMap.getRecipientDetailsRequestHashMap(recipientId,piType, recipientAlias)
        sendMoneyInternationalUseCase.executeRequest(requestBody,ApiRequestType.SENDMONEYRECIPIENTDETAILS,RecipientDetailsExecutor(this))
 }

        }
