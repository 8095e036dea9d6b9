package qa.ooredoo.omm.ui.fxrate

import androidx.lifecycle.MutableLiveData
import app.network.ApiRequestType
import app.util.CommonUtils as AppCache
import android.app.Application
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.DeliveryOption
import qa.ooredoo.omm.data.model.responsemodel.DeliveryOptionListResponse
import qa.ooredoo.omm.data.model.responsemodel.RecipientCountries
import app.base.BaseAdapterItem
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.sendmoneyinternational.AddedRecipientCount
import qa.ooredoo.omm.ui.sendmoneyinternational.TransferMethodCommonData
import app.usecase.AmlDataSource
import app.usecase.SendMoneyInternationalRequestHandler
import rg.WalletProviders
import java.util.ArrayList
import java.util.Locale

class FxRateViewModel(
    ooredooApplication: Application, sendMoneyInternationalUseCase: SendMoneyInternationalRequestHandler, amlUseCase: AmlDataSource
) :
    BaseViewModel() {

    val app: Application = ooredooApplication
    val sendMoneyUseCase: SendMoneyInternationalRequestHandler = sendMoneyInternationalUseCase
    private val amlUseCase: AmlDataSource = amlUseCase

    /**
     * Lazy holders are only created on first access.
     */
    val benfListData by lazy { MutableLiveData<ArrayList<CommonKeyValue>>() }
    val currencyListData by lazy { MutableLiveData<ArrayList<CommonKeyValue>>() }
    val amountHint by lazy { MutableLiveData<String>() }
    val amountInput = MutableLiveData<String>("")
    val countLabel by lazy { MutableLiveData<String>() }
    val selectedCountry by lazy { MutableLiveData<CommonKeyValue>() }
    val selectedCurrencyName by lazy { MutableLiveData<CommonKeyValue>() }
    val currencyListUpdate by lazy { MutableLiveData<ArrayList<CommonKeyValue>>() }
    val countryListVisible by lazy { MutableLiveData<Boolean>() }
    val fxFabVisible by lazy { MutableLiveData<Boolean>() }
    val isLoading = MutableLiveData<Boolean>(false)
    /**
     * Starts at "1" and is the source of the amount in toSendMoneyModel.
     */
    val amountMultiplier = MutableLiveData<String>("1")
    val currencyLabel by lazy { MutableLiveData<String>() }
    var recipientSelection = AddedRecipientCount()
    val flagMap = AppCache.sharedMap
    val selectedTab =MutableLiveData(0)
    /** The delivery-options answer and the FX list's rows built from it (DeliveryOptionsResponseHandler posts both). */
    val deliveryOptionsLiveData by lazy { MutableLiveData<DeliveryOptionListResponse>() }
    val deliveryItemsLiveData by lazy { MutableLiveData<ArrayList<BaseAdapterItem>>() }
    /** The recipient count RecipientListResponseHandler posts (the fragment observes it as recipientCountLiveData). */
    val recipientListLiveData by lazy { MutableLiveData<Int?>() }

    /** The recipient countries offered for a change of country (the country drop-down shows when there are any); nothing fills it yet. */
    val countryList by lazy { MutableLiveData<ArrayList<RecipientCountries>>() }
    /** The recipient country shown: its id (key), name (value) and flag code (strSpare1). */
    val countryCodeData by lazy { MutableLiveData<CommonKeyValue>() }
    /** The FX list's rows, under the name the screen observes them by. */
    val exchangeRateLiveData get() = deliveryItemsLiveData
    /** The screen's loading state and a flag code to show, as the screen observes them; nothing posts them yet. */
    val salaryHistoryLiveData by lazy { MutableLiveData<Boolean>() }
    val flagLiveData by lazy { MutableLiveData<String>() }

    var sendData: FxSendMoneyData? = null
    /** Each listed currency's country code, as CurrencyListHandler builds it from the currency list (the flag of a currency row). */
    var currencyCountryMap: Map<String, String> = emptyMap()

    var extras: Map<String, Any>? = null
    override fun onCleared() {
        super.onCleared()
        // Cancels both use cases' jobs so no callback arrives after the view model is cleared.
        amlUseCase.cancelJobs()
        sendMoneyUseCase.cancelJobs()
    }

    fun trackClick(category: String?, action: String?, screenName: String) {
        val langauge = getSelectedLanguage()
        sendMoneyUseCase.sendEvent("click", action ?: "", langauge, screenName)
    }

    fun showSelectionList(s: String) {
        when (s) {
            "countryList" -> countryListVisible.value = (true)
            "fxFab" -> fxFabVisible.value = (true)
            "currencyList" -> {
                // Runs only when the list has at least two entries. A missing list counts as zero,
                // so nothing happens.
                if ((currencyListData.value?.size?:0) > 1) {
                    // Clears every flag first, so at most one entry ends up selected. That is the
                    // first entry whose key equals the selected country key.
                    currencyListData.value?.forEach { it.selected = false }

                    currencyListData.value?.find { it.key == selectedCountry.value?.key }?.selected =
                        true
                    currencyListUpdate.value = currencyListData.value
                }
            }
        }
    }

    /**
     * Shows the recipient country (its flag from its ISO3 id) and requests its currencies;
     * CurrencyListHandler (through RequestConfigurer) takes the reply and asks for the first
     * currency's delivery options.
     */
    fun loadCurrencyList(recipientCountry: RecipientCountries) {
        countryCodeData.value = CommonKeyValue(recipientCountry.id, recipientCountry.name,
            AppCache.iso3ToIso2(recipientCountry.id).lowercase(Locale.ENGLISH))
        showProgressBar(true, false)
        sendMoneyUseCase.executeRequest(
            SendMoneyRequestHashMap.getCurrencyListRequestHashMap(recipientCountry.id),
            ApiRequestType.GET_CURRENCY_LIST,
            RequestConfigurer(this, recipientCountry.id)
        )
    }

    /** The rate screen's submit (ExchangeHouseActionLambda 11): the recipients for the country, currency and amount. */
    fun fetchFxRate(countryId: String, currencyCode: String, amount: String) =
        loadRecipients(countryId, currencyCode, amount)

    fun loadRecipients(selectedCountryCode: String, selectedCurrency: String, enteredAmount: String?) {
        showProgressBar(true, false)
        val requestHash =
            SendMoneyRequestHashMap.getRecipientListRequestHashMap(selectedCountryCode)

        sendMoneyUseCase.executeRequest(
            requestHash,
            ApiRequestType.SENDMONEYRECIPIENTLIST_NEW
        ) {
            // The handler is given the request inputs, so it works with the values this call was
            // made with.
            onSuccess = RecipientListResponseHandler(
                this@FxRateViewModel,
                selectedCountryCode,
                selectedCurrency,
                enteredAmount.orEmpty()
            )
            onError = ErrorCallbackAlt(this@FxRateViewModel)
            cancellation = CancellationHandler.CANCELLATION_HANDLER_0
        }
    }



    /**
     * Copies a delivery option into the row model. senderCountryCode is empty when no country is
     * selected. The amount drops commas, so "1,250" becomes "1250", and falls back to "1" when
     * unset.
     */
    fun toSendMoneyModel(item: DeliveryOption): TransferMethodCommonData {

        return TransferMethodCommonData(

            countryCode = item.countryCode,
            countryName = item.countryName,
            deliveryOption = item.deliveryOption,
            doDescription = item.doDescription,
            currencyCode = item.currencyCode,
            currencyName = item.currencyName,
            deliverySpeed = item.deliverySpeed,
            exchangeHouse = item.exchangeHouse,
            exchangeHouseDesc = item.exchangeHouseDesc,
            receiveAgentId = item.receiveAgentId,
            receiveAgentAbbr = item.receiveAgentAbbr,
            fxRate = item.fxRate,
            channelId = item.channelId,
            piType = item.piType,
            selectedCurrencyType = selectedCountry.value?.key.orEmpty(),
            icbPromotion = item.icbPromotion,
            // Regional wallets carry no agent abbreviation
            exchangeHouseInfo = if (item.receiveAgentAbbr?.uppercase(Locale.ROOT) in WalletProviders.regionalWalletNames) "" else item.receiveAgentAbbr.orEmpty(),
            enteredAmount = amountMultiplier.value?.replace(",", "") ?: "1"
        )
    }


}
