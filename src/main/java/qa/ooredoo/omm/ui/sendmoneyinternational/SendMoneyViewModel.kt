package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.lifecycle.MutableLiveData
import qa.ooredoo.omm.data.model.responsemodel.GetRemittancePurposeRelationshipResponse
import qa.ooredoo.omm.data.model.responsemodel.RecipientDetailsResponse
import app.base.NotificationData
import app.base.VoucherSources
import kotlin.lazy
import app.network.ApiRequestType
import app.usecase.ApiRequestHandler
import app.usecase.SendMoneyInternationalRequestHandler
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap
import qa.ooredoo.omm.ui.base.BaseViewModel

/**
 * SendMoneyViewModel is the view model class for sending money.
 *
 * @property sendMoneyUseCase The use case responsible for executing request.
 */
class SendMoneyViewModel(
    val commonUseCase: ApiRequestHandler,
    val sendMoneyUseCase: SendMoneyInternationalRequestHandler
) :
    BaseViewModel() {

    /**
     * Each state comes from its own factory in QatIdReaderRepository; callers reach it through
     * value.
     */
    // Typed as their posters fill them: the recipient-details reply (RecipientDetailsResponseHandler)
    // and the relationship list reply (RelationshipResponseHandler).
    val cashInState: Lazy<MutableLiveData<RecipientDetailsResponse>> =
        lazy { MutableLiveData<RecipientDetailsResponse>() }
    val recipientState: Lazy<MutableLiveData<GetRemittancePurposeRelationshipResponse>> =
        lazy { MutableLiveData<GetRemittancePurposeRelationshipResponse>() }
    val errorState: Lazy<MutableLiveData<Any>> =
        lazy(QatIdReaderRepository.ERROR_STATE_FACTORY)
    /** The send-money handler, under the name the review's send step (SendTransferAction) calls it by. */
    val useCase: SendMoneyInternationalRequestHandler get() = sendMoneyUseCase

    /**
     * Both handlers are cancelled here; a handler added to the constructor needs the same call.
     */
    override fun onCleared() {
        super.onCleared()
        commonUseCase.cancelJobs()
        sendMoneyUseCase.cancelJobs()
    }

    /**
     * Sends money by making a request via the SendMoneyUseCase.
     *
     * @param piType The PiType.
     * @param id The id.
     * @param screenName The screen name.
     */

    fun sendMoney(piType: String?, id: String, screenName: String) {
        // The selected language is read on every call and sent with the request.
        val languageCode = getSelectedLanguage()
        sendMoneyUseCase.sendEvent(piType, id, languageCode, screenName)
    }

    /** The send tap's event (the review's "start"), logged for the send-transfer button. */
    fun sendMoney(eventType: String?) = sendMoney(eventType, "btn_send_transfer_click", "")

    /** Sends an analytics event, under the name the review screen calls. */
    fun logEvent(eventType: String?, id: String, screenName: String) = sendMoney(eventType, id, screenName)

    /**
     * Returns the default configuration.
     */
    fun getDefaultConfig():NotificationData = VoucherSources.notificationData

    /**
     * Returns the notification data of the transfer in progress.
     */
    fun getNotificationData(): NotificationData = VoucherSources.notificationData

    /**
     * Fetching recipient details using the recipient id, or the saved beneficiary id when it is empty
     */
    fun fetchRecipientDetails(recipientId: String, piType: String, recipientAlias: String, channelId: String) {
        showProgressBar(true, false)
        // Read even when recipientId is non-empty; it is used only when recipientId is empty, and
        // must then exist or the !! throws.
        val savedRecipientId = sharedPref.getString("beneficiaryId")
        val benId = recipientId.ifEmpty { savedRecipientId!! }
        val requestHashMap = SendMoneyRequestHashMap.getRecipientDetailsRequestHashMap(benId, piType, recipientAlias)
        // channelId is not part of the request map; it is only handed to the callback.
        sendMoneyUseCase.executeRequest(requestHashMap, ApiRequestType.SENDMONEYRECIPIENTDETAILS,
            ChannelExecuteLambda(this, channelId)
        )
    }

}
