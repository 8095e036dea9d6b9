package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import android.app.Application
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.DeliveryOption
import qa.ooredoo.omm.data.model.responsemodel.DeliveryOptionListResponse
import qa.ooredoo.omm.data.model.responsemodel.ICBPromotion
import qa.ooredoo.omm.data.model.responsemodel.RecipientCountries
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.responsemodel.PromoDOType
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.fxrate.FxSendMoneyData
import app.usecase.SendMoneyInternationalRequestHandler
import app.util.CommonUtils
import app.util.PromoConstants
import rg.WalletProviders

/**
 * Holds the international-transfer screen state. The casts below expect optionsLive to hold a
 * DeliveryOptionListResponse, selectedOptionLive a CommonKeyValue, and currencyListLive an
 * ArrayList of CommonKeyValue.
 */
class SendMoneyInternationalViewModel5(
    private val ooredooApplication: Application,
    private val sendMoneyInternationalUseCase: SendMoneyInternationalRequestHandler
) : BaseViewModel() {
    /** The application, under the name the delivery-option handler reads its strings through. */
    val app: Application
        get() = ooredooApplication
    /** The send-money use case, under the names the currency and delivery-option handlers request through. */
    val useCase: SendMoneyInternationalRequestHandler get() = sendMoneyInternationalUseCase
    val repository: SendMoneyInternationalRequestHandler get() = sendMoneyInternationalUseCase
    /** Currency id to country code of the listed currencies (CurrencyListHandler builds it, its rows read it). */
    var currencyCountryMap: Map<String, String> = emptyMap()


    val optionsLive by lazy { MutableLiveData<Any?>() }
    val currencyListLive by lazy { MutableLiveData<Any?>() }
    val countryListLive by lazy { MutableLiveData<Any?>() }

    val selectedOptionLive by lazy { MutableLiveData<Any?>() }
    /** The chosen currency under the name the currency tap (ViewActionDispatcher 9) sets it by. */
    fun getDeliveryOptions(): MutableLiveData<Any?> = selectedOptionLive

    private val feeLive by lazy { MutableLiveData<Any?>() }
    val currencyListUpdates by lazy { MutableLiveData<Any?>() }

    private val promoVisibleLive by lazy { MutableLiveData<Any?>() }

    val remitPurposeLive = MutableLiveData<Any?>()
    val sourceOfFundsLive = MutableLiveData<Any?>("")
    val relationLive = MutableLiveData<Any?>(false)
    private val loadingLive by lazy { MutableLiveData<Any?>() }
    val headers: HashMap<String, Any?> = CommonUtils.sharedMap
    private val emailMissingLive = MutableLiveData<Any?>(false)

    val piTypeLive = MutableLiveData<Any?>(0)

    /**
     * The promotions of the current delivery options (the reply optionsLive holds, as
     * DeliveryOptionResponseHandler2 takes them) and the promo banner's tap
     * (refreshSelection("icbPromotions") sets promoVisibleLive), under the names the
     * transfer-method screen's rewards dialog observes.
     */
    /** The delivery-option reply (optionsLive), under the name the method taps (ViewActionDispatcher 10, 11) read it by. */
    fun getDeliveryOptionList(): MutableLiveData<Any?> = optionsLive

    /**
     * The recipient data of the delivery option a method tap chose (ViewActionDispatcher 10, 11 set
     * it); the transfer-method screen's TransferMethodSelectionHandler observes it.
     */
    val selectedDeliveryOption = lazy { MutableLiveData<CapturedRecipientInfo?>() }

    val rewardsLive: LiveData<List<ICBPromotion>?> by lazy {
        optionsLive.map { (it as DeliveryOptionListResponse?)?.icbpromotionsList }
    }
    val showRewardsLive: MutableLiveData<Any?>
        get() = promoVisibleLive

    /** Whether the customer is logged in with an account, not as a guest (the method rows depend on it). */
    val isRegisteredUser by lazy {
        MutableLiveData(!sharedPref.preferences.getString("g_loginType", "").equals("guest", false))
    }

    /**
     * The recipient's country as a key/value (its id and name) the delivery options are asked for: set
     * when the transfer-method list starts, read by the currency tap (ViewActionDispatcher 9).
     */
    val recipientDeliveryOptions = lazy { MutableLiveData<Any?>() }

    /** The FX flow's send data (fxRateHolder), empty outside that flow, as the method taps read it. */
    val fxSendMoneyData: FxSendMoneyData get() = fxRateHolder ?: FxSendMoneyData()

    /** The list position the transfer-method screen keeps; nothing posts one yet. */
    val selectedPositionLive by lazy { MutableLiveData<Int?>() }

    /** Keeps the FX send data in step with the chosen currency (selectedOptionLive's CommonKeyValue). */
    fun updateCurrentFxData(selected: Any) {
        val currency = selected as? CommonKeyValue ?: return
        fxRateHolder = FxSendMoneyData(
            fxRateHolder?.countryCode ?: CommonUtils.selectedCountryCode,
            currency.key,
            fxRateHolder?.amount ?: ""
        )
    }

    /** Logs the promotions page of the transfer-method step for the country, when its currencies change. */
    fun postPromoPageData(countryCode: String) {
        sendMoneyInternationalUseCase.sendEvent("view", PromoConstants.currentStep, getSelectedLanguage(), countryCode)
    }

    @JvmField
    var optionsByKey: Map<String, Any?>? = null
    @JvmField
    var beneficiaryCounts: AddedRecipientCount = AddedRecipientCount()
    @JvmField
    var fxRateHolder: FxSendMoneyData? = null

    /**
     * Cancels the use case's jobs so that responses arriving after the ViewModel is cleared never
     * post into its LiveData.
     */
    override fun onCleared() {
        super.onCleared()
        sendMoneyInternationalUseCase.cancelJobs()
    }

    /**
     * Starts the transfer-method list for the recipient's country: the recipient counts are kept
     * for the limit check, and the country's currencies are requested (CurrencyListHandler then
     * selects the first and asks for its delivery options).
     */
    fun checkInitCommonTransferMethod(recipientCountry: RecipientCountries, addedRecipientCount: AddedRecipientCount) {
        beneficiaryCounts = addedRecipientCount
        recipientDeliveryOptions.value.value = CommonKeyValue(recipientCountry.id, recipientCountry.name, "")
        showProgressBar(true, false)
        sendMoneyInternationalUseCase.executeRequest(
            SendMoneyRequestHashMap.getCurrencyListRequestHashMap(recipientCountry.id),
            ApiRequestType.GET_CURRENCY_LIST,
            CountryCodeParamsConfigurer(this, recipientCountry.id)
        )
    }

    /** Asks the delivery options of the country for the chosen currency (as a currency tap does). */
    fun fetchDeliveryOptions(countryCode: String) {
        val selected = selectedOptionLive.value as CommonKeyValue?
        showProgressBar(true, false)
        sendMoneyInternationalUseCase.executeRequest(
            SendMoneyRequestHashMap.getDeliveryOptionListRequestHashMap(countryCode, selected?.key ?: "", true),
            ApiRequestType.DELIVERYOPTIONLIST,
            ExecuteConfigurator(this)
        )
    }

    /**
     * Only "currencyList" and "icbPromotions" have an effect. Any other key does nothing.
     */
    fun refreshSelection(key: String) {
        if (key == "currencyList") {
            val list = currencyListLive.value as ArrayList<*>?
            if ((list != null) && list.size > 1) {
                val items = currencyListLive.value as ArrayList<CommonKeyValue>?
                items?.forEach { it.selected = false }
                val selected = selectedOptionLive.value
                val selectedItem = items?.firstOrNull { it.key == (selected as CommonKeyValue?)?.key }
                selectedItem?.selected = true
                currencyListUpdates.value = items
            }
            return
        }
        if (key == "icbPromotions") {
            val promoType = (optionsLive.value as DeliveryOptionListResponse?)?.promoDoType
            // If optionsLive is null, promoType is null and passes this check. The null-promos
            // check below then stops it.
            if (promoType != PromoDOType.NONE) {
                val promos = (optionsLive.value as DeliveryOptionListResponse?)?.icbpromotionsList
                if (promos != null && promos.isNotEmpty()) {
                    // This only ever shows the promo. Hiding it is never done here.
                    promoVisibleLive.value = true
                }
            }
        }
    }

    /**
     * Returns the limit message only once the count for this piType has reached maxCount.
     * Otherwise, and for any piType not listed, it returns "". For example, with maxCount 5,
     * type80Count 5 and piType "80", the template is formatted with the phone, then 5.
     */
    fun getRegisteredCountMessage(piType: String, phone: String): String {
        val template = ooredooApplication.getString(R.string.registered_beneficiaries_count)
        val counts = beneficiaryCounts
        val limit = counts.maxCount
        when (piType) {
            "76" -> {
                if (counts.type76Count >= limit) return String.format(
                    template,
                    phone,
                    limit
                )
            }

            "80" -> {
                if (counts.type80Count >= limit) return String.format(
                    template,
                    phone,
                    limit
                )
            }

            "86" -> {
                if (counts.type86Count >= limit) return String.format(
                    template,
                    phone,
                    limit
                )
            }

            "87" -> {
                if (counts.type87Count >= limit) return String.format(
                    template,
                    phone,
                    limit
                )
            }

            "88" -> {
                if (counts.type88Count >= limit) return String.format(
                    template,
                    phone,
                    limit
                )
            }

            "89" -> {
                if (counts.type89Count >= limit) return String.format(
                    template,
                    phone,
                    limit
                )
            }

            "94" -> {
                if (counts.type94Count >= limit) return String.format(
                    template,
                    phone,
                    limit
                )
            }
        }
        return ""
    }

    /** The limit message of a tapped method (getRegisteredCountMessage), under the name the method taps call it by. */
    fun getErrorMessage(piType: String, phone: String): String = getRegisteredCountMessage(piType, phone)

    /** The row of one delivery option, in the form the list handler calls it. */
    fun buildOptionItem(option: DeliveryOption): TransferMethodCommonData = buildOptionItem(this, option)

    companion object {
        @JvmStatic
        fun buildOptionItem(
            vm: SendMoneyInternationalViewModel5,
            option: DeliveryOption
        ): TransferMethodCommonData {
            // This list is always empty here, so startsBnet is true exactly when deliverySpeed is
            // "Instant", and isPromo is true exactly when icbPromotion is non-null.
            val parentList = ArrayList<DeliveryOption>()
            val selectedCurrency = vm.selectedOptionLive.value as CommonKeyValue?
            val selectedKey = selectedCurrency?.key ?: ""
            val startsBnet = parentList.isEmpty() && option.deliverySpeed == "Instant"
            val isPromo = option.icbPromotion != null && (parentList.isEmpty())
            val agentAbbr = option.receiveAgentAbbr
            // The abbreviation is uppercased before lookup, so the casing in the data does not
            // matter. Regional wallets get an empty display abbreviation, while the raw one is
            // still passed through.
            val isRegionalWallets = WalletProviders.regionalWalletNames.contains(agentAbbr?.uppercase())
            val displayAgentAbbr = if (isRegionalWallets) "" else (option.receiveAgentAbbr ?: "")
            return TransferMethodCommonData(
                option.countryCode,
                option.countryName,
                option.deliveryOption,
                option.doDescription,
                option.currencyCode,
                option.currencyName,
                option.deliverySpeed,
                option.exchangeHouse,
                option.exchangeHouseDesc,
                option.receiveAgentId,
                option.receiveAgentAbbr,
                option.fxRate,
                option.channelId,
                option.piType,
                selectedKey,
                option.icbPromotion,
                startsBnet,
                isPromo,
                displayAgentAbbr
            )
        }

        /** createOption, under the name the method taps (ViewActionDispatcher 10, 11) call it by. */
        @JvmStatic
        fun buildRecipientData(source: DeliveryOption, selectedRecipients: String): CapturedRecipientInfo =
            createOption(source, selectedRecipients)

        /**
         * Builds an ADD-mode recipient from a delivery option. Only the delivery fields are
         * filled, everything else is null and hasPromotion and transferType are false.
         */
        @JvmStatic
        fun createOption(
            source: DeliveryOption,
            selectedRecipients: String
        ): CapturedRecipientInfo {
            val countryCode = source.countryCode
            val countryName = source.countryName
            val piType = source.piType.toString()
            // A null exchange house becomes "". The description is passed through as is.
            val exchangeHouse = source.exchangeHouse ?: ""
            val exchangeHouseDesc = source.exchangeHouseDesc
            val doTypeCode = source.deliveryOption
            val doTypeName = source.doDescription
            val currencyCode = source.currencyCode
            val currencyName = source.currencyName
            // Condition: non-null receiveAgentId AND piType equals 76
            val agentId = if (source.receiveAgentId == null || source.piType != 76) null else source.receiveAgentId
            // The channel id is only sent when no agent id is
            val channel = if (agentId == null) source.channelId else null

            // Example: piType 80 with an agent id sends channelId and no agentId. piType 76 with
            // an agent id sends agentId and a null channelId.
            return CapturedRecipientInfo(
                countryCode = countryCode,
                countryName = countryName,
                piType = piType,
                exchangeHouse = exchangeHouse,
                exchangeHouseDesc = exchangeHouseDesc,
                deliveryOption = doTypeCode,
                deliveryOptionDesc = doTypeName,
                currencyCode = currencyCode,
                currencyName = currencyName,
                receiveAgentId = agentId ?: "",
                channelId = channel,
                naviMode = RecipientMode.ADD
            )
        }
    }
}
