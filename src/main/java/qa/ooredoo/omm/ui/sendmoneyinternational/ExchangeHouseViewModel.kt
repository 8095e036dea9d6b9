package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.MutableLiveData
import app.network.ApiRequestType
import app.usecase.SendMoneyInternationalRequestHandler
import android.app.Application
import qa.ooredoo.omm.data.model.ErrorModel
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.DeliveryOption
import qa.ooredoo.omm.data.model.responsemodel.RecipientInfo
import qa.ooredoo.omm.ui.base.BaseViewModel

/**
 * Requests recipient details and passes each response, with the chosen target fragment, to a
 * callback.
 */
class ExchangeHouseViewModel(
    ooredooApplication: Application, sendMoneyInternationalUseCase: SendMoneyInternationalRequestHandler
) : BaseViewModel()  {
    /** The use case, under the name the request handlers reach it by. */
    val repository: SendMoneyInternationalRequestHandler
        get() = sendMoneyInternationalUseCase

    var sendMoneyNavigator: InternalRecipientInfo? = null
    /** The recipient's field values, under the name the recipient-details handler sets them by. */
    var internalRecipientDataFieldValues: InternalRecipientInfo?
        get() = sendMoneyNavigator
        set(value) { sendMoneyNavigator = value }
    private val sendMoneyInternationalUseCase: SendMoneyInternationalRequestHandler =
        sendMoneyInternationalUseCase
    val recipientsLiveData by lazy { MutableLiveData<Any>() }
    val recipientErrorLiveData by lazy { MutableLiveData<Any>() }
    /** The recipient's field values (InternalRecipientInfo), posted by the recipient-details handler before it routes. */
    val internalRecipientLiveData by lazy { MutableLiveData<Any>() }
    val fxLiveData = MutableLiveData<Any>()
    /** The recipient country's currency list (CurrencyListResponse), posted by CurrencyListResponseHandler. */
    val refreshCurrencyList by lazy { MutableLiveData<Any>() }
    fun getCurrencyLiveData() = refreshCurrencyList
    /** The use case, under the name the currency handler requests the delivery options by. */
    val useCase: SendMoneyInternationalRequestHandler
        get() = sendMoneyInternationalUseCase
    private val purposeOfTxnLiveData = MutableLiveData<Any>()
    private val sendLiveData = MutableLiveData<Any>()
    /**
     * This field holds the Lazy itself, not the LiveData. getRecipientDetailsLiveData unwraps it,
     * which creates the LiveData on the first call.
     */
    private val recipientDetailsLiveData = lazy { MutableLiveData<Any>() }
    val amountFragment = IrEnterAmountFragment()
    /** The amount screen, under the name the recipient-details handler opens it by. */
    val destinationFragment get() = amountFragment
    val statusLiveData by lazy { MutableLiveData<Any>() }
    val resultLiveData by lazy { MutableLiveData<Any>() }

    /**
     * Requests still in flight through the use case are cancelled once the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        sendMoneyInternationalUseCase.cancelJobs()
    }

    fun trackScreenEvent(eventName: String?, id: String, screenName: String) {
        sendMoneyInternationalUseCase.sendEvent(eventName, id, getSelectedLanguage(), screenName)
    }

    /**
     * Shows the progress bar and requests details by the recipient's pid, piType and alias. The
     * progress bar is not hidden here. ExchangeHouseRecipientDetailsCallback gets the result along
     * with fx_amount and selectFragment.
     */
    fun fetchRecipientDetails(
        recipientInfo: RecipientInfo,
        mFragmentManager: FragmentTransaction?,
        selectFragment: String, fx_amount: String
    ) {
        val selectedBenPid = recipientInfo.pid.toString()
        val selectedBenPiType = recipientInfo.piType.toString()
        val selectedBenAlias = recipientInfo.alias

        showProgressBar(
            true, false
        )


        val recipientDetails: HashMap<String, Any?> = SendMoneyRequestHashMap.getRecipientDetailsRequestHashMap(
            selectedBenPid,
            selectedBenPiType, selectedBenAlias
        )
        val apirequestFor = ApiRequestType.SENDMONEYRECIPIENTDETAILS

        sendMoneyInternationalUseCase.executeRequest(
            recipientDetails,
            apirequestFor,
            FxTransactionLambda(
                this, recipientInfo, fx_amount,
                selectedBenPiType, mFragmentManager!!, selectFragment
            )
        )
    }

    /**
     * Shows the progress bar and requests the currencies of the recipient's country;
     * CountryCurrencyRequestLambda gets the result with the country and the selected currency.
     */
    fun getCurrency(countryCode: String, selectedCurrencyCode: String) {
        showProgressBar(true, false)
        val requestHashMap = SendMoneyRequestHashMap.getCurrencyListRequestHashMap(countryCode)
        sendMoneyInternationalUseCase.executeRequest(
            requestHashMap,
            ApiRequestType.GET_CURRENCY_LIST,
            CountryCurrencyRequestLambda(this, countryCode, selectedCurrencyCode)
        )
    }

    /** Shows a failed request's error. */
    fun showError(errorModel: ErrorModel) = handleError(errorModel)

    fun getRecipientDetailsLiveData(): MutableLiveData<Any> {
        return recipientDetailsLiveData.value
    }

    /** fetchRecipientDetailsForProvider, under the name the new-beneficiary listener calls it by. */
    fun openAddRecipient(
        selectedBenf: RecipientInfo,
        mFragmentManager: FragmentTransaction?,
        selectFragment: String, selectedprovider: DeliveryOption, fxSendAmount: String
    ) = fetchRecipientDetailsForProvider(selectedBenf, mFragmentManager, selectFragment, selectedprovider, fxSendAmount)

    /**
     * Sends the same details request as fetchRecipientDetails. The response goes to
     * FxTransferSetupCallback, together with the chosen delivery option and the send amount.
     */
    fun fetchRecipientDetailsForProvider(
        selectedBenf: RecipientInfo,
        mFragmentManager: FragmentTransaction?,
        selectFragment: String, selectedprovider: DeliveryOption, fxSendAmount: String
    ) {
        val selectedBenPid = selectedBenf.pid.toString()
        val selectedBenPiType = selectedBenf.piType.toString()
        val selectedBenAlias = selectedBenf.alias

        showProgressBar(true, false)


        val recipientDetails: HashMap<String, Any?> = SendMoneyRequestHashMap.getRecipientDetailsRequestHashMap(
            selectedBenPid,
            selectedBenPiType, selectedBenAlias
        )
        val apirequestFor = ApiRequestType.SENDMONEYRECIPIENTDETAILS

        sendMoneyInternationalUseCase.executeRequest(
            recipientDetails,
            apirequestFor,
            FxTransferSetupLambda(
                this, selectedprovider,
                selectedBenf, mFragmentManager!!, selectFragment,
                fxSendAmount
            )
        )
    }

}
