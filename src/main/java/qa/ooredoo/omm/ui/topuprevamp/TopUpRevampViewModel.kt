/*
 * Holds the top-up screen's state and sends its requests. selectSection swaps the shown list in
 * sectionsData between the shahry and hala item lists. Each of those lists starts with one
 * empty-list placeholder, and buildSections can build new ones from a field list and
 * Denominations. The denomination in selectedDenominationData drives requestPreAuth, and
 * confirmPayment sends the matching auth request. Both map topupType to an ApiRequestType and hand
 * the reply to a callback object that receives this view model. validateSubscription checks a
 * payee number, and onCleared cancels both use cases' jobs.
 */
package qa.ooredoo.omm.ui.topuprevamp

import app.base.BaseAdapterItem as ListItem
import androidx.lifecycle.MutableLiveData
import app.network.ApiRequestType
import app.ekyc.model.EmptyChildModel
import android.app.Application
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.requesthashmap.TopUpRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.Denomination
import qa.ooredoo.omm.data.model.responsemodel.Denominations
import qa.ooredoo.omm.data.model.responsemodel.HalaTopUpMinMaxResponse
import qa.ooredoo.omm.data.model.responsemodel.RecentBeneficiriesResponse
import qa.ooredoo.omm.data.model.responsemodel.ShahryHalaDenominationsResponse
import qa.ooredoo.omm.data.model.responsemodel.TopUpServicesResponse
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.dispatch.concatStrings
import app.topup2.TopUpHalaModel
import app.topup2.TopUpHeader
import app.topup2.TopupRevampModel
import app.usecase.ApiRequestHandler
import app.usecase.TopUpRemoteSource
import app.util.CommonUtils

class TopUpRevampViewModel(
    ooredooApplication: Application,
    commonUseCase: ApiRequestHandler,
    topUpUseCase: TopUpRemoteSource
) : BaseViewModel() {

    val application = ooredooApplication
    val commonUseCase = commonUseCase
    val topUpUseCase = topUpUseCase

    /**
     * Created on first access. sectionsData.value.value is the list the screen shows, and
     * selectSection assigns shahrySections or halaSections to it by reference, so changes to those
     * lists show up in the displayed one.
     */
    val sectionsData: Lazy<MutableLiveData<java.util.ArrayList<ListItem>>> =
        lazy { MutableLiveData() }
    /**
     * shahrySelected and halaSelected both start false. selectSection switches only when the
     * target flag is false, so the first call of either kind always loads its list.
     */
    val shahrySelected = MutableLiveData<Boolean>(false)
    var recentBeneficiaries: RecentBeneficiriesResponse? = null
    var halaTopUpMinMax: HalaTopUpMinMaxResponse? = null
    /** Whether a Hala amount can be checked: its range (halaTopUpMinMax) has come (ViewActionDispatcher 26). */
    val isValueValid: Boolean get() = halaTopUpMinMax != null
    var shahryHalaDenominations: ShahryHalaDenominationsResponse? = null
    val halaSelected = MutableLiveData<Boolean>(false)
    /**
     * Becomes true only through selectSection("Prepaid"). "hala" leaves it unchanged, and any
     * shahry or Postpaid call clears it.
     */
    var prepaidSelected=false
    val msisdn = MutableLiveData("")
    private val msisdn1 = MutableLiveData("")
    private val msisdn2 = MutableLiveData("")
    /**
     * Set by selectSection to the topUpType of the first item when that item is a TopUpHeader. The
     * EmptyChildModel placeholder leaves it unchanged.
     */
    private val selectedAmount = MutableLiveData<String>("")
    val inputNote = MutableLiveData("")
    /**
     * Both lists begin with one placeholder from init, so get(0) in selectSection works on a fresh
     * view model. Assigning an empty list here would make that call throw.
     */
    var shahrySections = java.util.ArrayList<ListItem>()
    /**
     * Set by selectSection. Once true, validateSubscription shows the progress bar before its
     * request.
     */
    var sectionLoaded = false
    var halaSections = java.util.ArrayList<ListItem>()
    val cartItems = java.util.ArrayList<ListItem>()
    /** The shown line's sections (selectSection sets them as sectionsData): the home's top-up list. */
    val shahryTypesData get() = sectionsData
    val halaTypesData = lazy { MutableLiveData<Any>() }
    var topUpServices: TopUpServicesResponse? = null
    /**
     * SkipImageClickAction stores each pre-auth reply with status code "0" here.
     */
    val prepaidTypesData = lazy { MutableLiveData<TransactionPreAuthNAuthResponse>() }
    private var isOtpSuccess = MutableLiveData<Boolean>(false)
    val isPreAuthSuccess = MutableLiveData<Boolean>(false)
    /** The same flag under the name the top-up search watcher (InputWatcher) sets: true hides the country list. */
    val preAuthFlag: MutableLiveData<Boolean> get() = isPreAuthSuccess
    private val preauthTxnRespData =
        lazy { MutableLiveData<Any>() }
    val amountData: Lazy<MutableLiveData<TransactionPreAuthNAuthResponse>> = lazy { MutableLiveData() }
    val postpaidData =
        lazy { MutableLiveData<Any>() }
    val passportData = lazy { MutableLiveData<qa.ooredoo.omm.data.model.responsemodel.CommonResponse>() }
    val flexiData = lazy { MutableLiveData<String>() }
    val selectedDenominationData: Lazy<MutableLiveData<Denomination>> =
        lazy { MutableLiveData() }

    @JvmField val mobileInput= MutableLiveData("")
    val amountInput= MutableLiveData("")
    /** The confirmation's date, top-up type and transaction status (TopUpRevampConfirmFragment sets them here) under the names TopUpBinding3 reads. */
    @JvmField val title = flexiData
    @JvmField val paymentDetail = mobileInput
    @JvmField val status = amountInput
    /**
     * Both start as "0.00". buildSections copies their current text into the TopUpHalaModel row,
     * so later changes do not reach a list that is already built.
     */
    val balanceText= MutableLiveData("0.00")
    val discountText= MutableLiveData("0.00")
    /**
     * Replaced with a new TopupRevampModel by updatePreAuthState after a successful pre-auth
     * reply.
     */
    val preAuthState = MutableLiveData<TopupRevampModel>()

    /**
     * Puts placeholders tagged "shahry" and "hala", with the empty-list text from string
     * resources, so neither list is empty before buildSections output is assigned.
     */
    init {
        shahrySections.add(
            EmptyChildModel(
                "shahry",
                application.getString(R.string.txt_section_list_empty)
            )
        )
        halaSections.add(
            EmptyChildModel(
                "hala",
                application.getString(R.string.txt_section_list_empty)
            )
        )
    }

    /** The cart (recent beneficiaries' top-ups) the Hala min-max reply's handler builds. */
    val cartItemsLiveData by lazy { MutableLiveData<java.util.ArrayList<ListItem>>() }

    /** The line type (Postpaid, Prepaid) picked for the number: opens its section. */
    fun selectLineType(lineType: String) = selectSection(lineType)

    /**
     * Unwraps the lazy holder and creates the LiveData on the first call. requestPreAuth and
     * updatePreAuthState read the denomination held here.
     */
    fun getSelectedDenominationData(): MutableLiveData<Denomination> {
        return selectedDenominationData.value
    }

    /**
     * The names the merged ViewActionDispatcher's top-up kinds (25: a denomination picked, 26: a Hala
     * amount entered) use: the payee number (msisdn), the picked top-up (selectedDenominationData),
     * the payee check that goes on to the pre-auth (validateSubscription as a recharge), the number
     * or amount error (showInputError), the application's context and the top-up use case.
     */
    val payeeMsisdn: MutableLiveData<String> get() = msisdn
    fun getTopUP(): MutableLiveData<Denomination> = getSelectedDenominationData()
    fun validateCustomer() = validateSubscription(msisdn.value ?: "", true)
    fun onInvalidMsisdn() = showInputError()
    val applicationContext: android.content.Context get() = application.applicationContext
    val repository: TopUpRemoteSource get() = topUpUseCase

    /**
     * Unwraps amountData and creates its LiveData on the first call.
     */
    fun getAmountData(): MutableLiveData<TransactionPreAuthNAuthResponse> {
        return amountData.value
    }

    /**
     * Accepts "shahry"/"Postpaid" and "hala"/"Prepaid"; any other id does nothing. Choosing the
     * section that is already shown only hides the progress bar. Only the lower-case ids clear
     * msisdn. For example, selectLineType("Prepaid") keeps the entered number, while
     * selectSection("hala") empties it.
     */
    fun selectSection(sectionId: String) {
        when (sectionId) {
            "shahry", "Postpaid" -> {
                prepaidSelected=false
                // Only a false flag switches the section. A null flag takes the else branch just
                // like true does.
                if (shahrySelected.value == false) {
                    shahrySelected.value = true
                    halaSelected.value = false
                    if (sectionId.equals("shahry", ignoreCase = true)) msisdn.value = ""
                    sectionsData.value.value = shahrySections
                    val firstSection = shahrySections.get(0)
                    if (firstSection is TopUpHeader) selectedAmount.value = firstSection.topUpType
                    sectionLoaded = true


                } else {
                    showProgressBar(false, false)
                }
            }

            "hala", "Prepaid" -> {
                // Set before the already-selected check, so prepaidSelected changes even when the
                // section stays as it is.
                if(sectionId.equals("Prepaid",true)) prepaidSelected=true
                if (halaSelected.value == false) {
                    shahrySelected.value = false
                    halaSelected.value = true
                    if (sectionId.equals("hala", ignoreCase = true)) msisdn.value = ""
                    // Only the hala branch sets the shared CommonUtils.sectionSelected flag, and
                    // the shahry branch never clears it.
                    CommonUtils.sectionSelected = true
                    sectionsData.value.value = halaSections
                    val firstSection = halaSections.get(0)
                    if (firstSection is TopUpHeader) selectedAmount.value = firstSection.topUpType
                    sectionLoaded = true
                } else {
                    showProgressBar(false, false)
                }
            }
        }
    }

    /**
     * Builds a list in the order of fields. Each known field adds a TopUpHeader followed by its
     * denominations, a kind with a null or empty list adds nothing, and unknown fields are
     * skipped. For example, ["DAWLI_CARD", "TOPUP"] with two dawli items and no topup items gives:
     * header, 2 items, HALA_TOPUP header, TopUpHalaModel.
     */
    fun buildSections(fields: java.util.ArrayList<String>, denominations : Denominations): java.util.ArrayList<ListItem> {
        val modifiedArray = java.util.ArrayList<ListItem>()
        for (field in fields) {
            var name = ""
            val ctx = application.applicationContext
            // An unknown field maps to 0 and keeps name empty; the when below ignores it anyway.
            val resId : Int = when(field){
                "FLEXI_CARD" -> R.string.txt_flexi_card
                "PASSPORT_VOUCHER" -> R.string.txt_roaming
                "TOPUP" -> R.string.txt_hala_top_up
                "DAWLI_CARD" -> R.string.txt_dawli_international_card
                "DATA_RECHARGE" -> R.string.txt_data_recharge
                "HALA_2IN1" -> R.string.txt_hala_2in1_recharge
                "HALA_VOICE" -> R.string.txt_hala_voice
                "HALA_5G" -> R.string.txt_hala_5g_recharge
                "HALA_SMART_CARD" -> R.string.txt_hala_smartcard
                else -> 0
            }
            if(resId > 0) {
                name = ctx.getString(resId)
            }
            when (field) {
                "FLEXI_CARD" -> {
                    if((denominations?.flexiCard != null) && (denominations.flexiCard.isNotEmpty())) {
                        modifiedArray.add(TopUpHeader("FLEXI_CARD",name))
                        modifiedArray.addAll(denominations.flexiCard)
                    }
                }
                "PASSPORT_VOUCHER" ->  {
                    if((denominations?.passport != null) && (denominations.passport.isNotEmpty())) {
                        modifiedArray.add(TopUpHeader("PASSPORT_VOUCHER",name))
                        modifiedArray.addAll(denominations.passport)
                    }
                }
                "TOPUP" -> {
                    // TOPUP is the exception: its header is tagged HALA_TOPUP, the value
                    // requestPreAuth and confirmPayment compare topupType with. It is added
                    // together with the balance row even when there are no topup denominations.
                    modifiedArray.add(TopUpHeader("HALA_TOPUP",name))
                    if((denominations?.topup != null) && (denominations.topup.isNotEmpty())) {
                        modifiedArray.addAll(denominations.topup)
                    }
                    // Falls back to "0.00" when the LiveData holds null.
                    var balanceAmount= balanceText.value ?: "0.00"
                    var discountAmount= discountText.value ?: "0.00"
                    // to show balance text
                    modifiedArray.add(TopUpHalaModel(balanceAmount, discountAmount))

                }
                "DAWLI_CARD" -> {
                    if((denominations?.dawli != null) && (denominations.dawli.isNotEmpty())) {
                        modifiedArray.add(TopUpHeader("DAWLI_CARD",name))
                        modifiedArray.addAll(denominations.dawli)
                    }
                }
                "DATA_RECHARGE" -> {
                    if((denominations?.dataRecharge != null) && (denominations.dataRecharge.isNotEmpty())) {
                        modifiedArray.add(TopUpHeader("DATA_RECHARGE",name))
                        modifiedArray.addAll(denominations.dataRecharge)
                    }
                }
                "HALA_2IN1" -> {
                    if((denominations?.hala2In1 != null) && (denominations.hala2In1.isNotEmpty())) {
                        modifiedArray.add(TopUpHeader("HALA_2IN1",name))
                        modifiedArray.addAll(denominations.hala2In1)
                    }
                }
                "HALA_VOICE" -> {
                    if((denominations?.halaVoice != null) && (denominations.halaVoice.isNotEmpty())) {
                        modifiedArray.add(TopUpHeader("HALA_VOICE",name))
                        modifiedArray.addAll(denominations.halaVoice)
                    }
                }
                "HALA_5G" -> {
                    if((denominations?.hala5G != null) && (denominations.hala5G.isNotEmpty())) {
                        modifiedArray.add(TopUpHeader("HALA_5G",name))
                        modifiedArray.addAll(denominations.hala5G)
                    }
                }
                "HALA_SMART_CARD" -> {
                    if((denominations?.halaSmartCard != null) && (denominations.halaSmartCard.isNotEmpty())) {
                        modifiedArray.add(TopUpHeader("HALA_SMART_CARD",name))
                        modifiedArray.addAll(denominations.halaSmartCard)
                    }
                }
            }
        }
        return modifiedArray
    }

    /**
     * Sends the auth step for the given denomination with the entered otp; a null denomination
     * sends nothing. An empty otp is still sent and tells showProgressBar and the callback that no
     * OTP was entered. HALA_TOPUP goes to TOPUPAUTH with PreAuthRequestConfigurer, and the other
     * known types go to their AUTH type with PreAuthExecuteBlock. An unknown type sends nothing.
     */
    fun confirmPayment(denomination : Denomination?, otp : String){
        denomination?.let {
            val isTopup = it.topupType.equals("HALA_TOPUP")
            if (isTopup) {
                // Compares the stored login number with the payee number without its isd. The
                // result goes into the request and also to the callback.
                val isDefaultLoginNumber : Boolean =
                    sharedPref.getString("g_loginMsisdn") == it.payeeMsisdn
                val payeeMsisdn =
                    concatStrings(it.isd, it.payeeMsisdn)
                val preauthAmount = it.amount ?: "0"
                val isOtpEntered = otp.isNotEmpty()
                showProgressBar(true, isOtpEntered)
                topUpUseCase.executeRequest(
                    TopUpRequestHashMap.getTopUpAuthRequestHashMap(payeeMsisdn, preauthAmount, otp,isDefaultLoginNumber
                    ),
                    ApiRequestType.TOPUPAUTH, PreAuthRequestConfigurer(
                        this,isDefaultLoginNumber,isOtpEntered
                    )
                )
            }else {
                // get prepaid type
                val payamentType = when (it.topupType) {
                    "FLEXI_CARD" -> ApiRequestType.FLEXICARDAUTH
                    "PASSPORT_VOUCHER" -> ApiRequestType.PASSPORTAUTH
                    "DAWLI_CARD" -> ApiRequestType.DAWLIAUTH
                    "DATA_RECHARGE" -> ApiRequestType.DATARECHARGEAUTH
                    "HALA_2IN1" -> ApiRequestType.HALA2IN1AUTH
                    "HALA_VOICE" -> ApiRequestType.HALAVOICEAUTH
                    "HALA_5G" -> ApiRequestType.HALA5GAUTH
                    "HALA_SMART_CARD" -> ApiRequestType.HALACARDAUTH
                    else -> null
                }
                payamentType?.let { requestType ->
                    val payeeMsisdn = concatStrings(it.isd, it.payeeMsisdn)
                    val preauthAmount = it.amount ?: "0"
                    // For these types discountAmount is sent as the purchase amount and amount as
                    // the pre-auth amount, each defaulting to "0".
                    val purchaseAmount = it.discountAmount ?: "0"
                    val isOtpEntered = otp.isNotEmpty()
                    showProgressBar(true, isOtpEntered)
                    topUpUseCase.executeRequest(TopUpRequestHashMap.getAuthPreauthRequestHashMap(payeeMsisdn, purchaseAmount, preauthAmount, otp)
                        ,requestType, PreAuthExecuteBlock(this,payeeMsisdn,requestType, isOtpEntered)
                    )
                }
            }
        }

    }

    /**
     * First payment step, which does nothing when no denomination is picked. It shows the progress
     * bar without the OTP flag and sends an empty otp. HALA_TOPUP uses TOPUPPREAUTH with only its
     * amount. Other known types use their PREAUTH type with both amounts and ExecuteBlock, and
     * unknown types send nothing.
     */
    fun requestPreAuth() {
        getSelectedDenominationData().value?.let {
            val isTopup = it.topupType.equals("HALA_TOPUP")
            if (isTopup) {
                val payeeMsisdn =
                    concatStrings(it.isd, it.payeeMsisdn)
                val purchaseAmount = it.amount ?: "0"
                showProgressBar(true, false)
                topUpUseCase.executeRequest(
                    TopUpRequestHashMap.getTopUpAuthPreauthRequestHashMap(payeeMsisdn, purchaseAmount, ""),
                    ApiRequestType.TOPUPPREAUTH, TopUpExecuteConfigurer(this)
                )
                // Ends here for HALA_TOPUP; the mapping below has no case for it.
                return
            }
            // get prepaid type
            val payamentType = when (it.topupType) {
                "FLEXI_CARD" -> ApiRequestType.FLEXICARDPREAUTH
                "PASSPORT_VOUCHER" -> ApiRequestType.PASSPORTPREAUTH
                "DAWLI_CARD" -> ApiRequestType.DAWLIPREAUTH
                "DATA_RECHARGE" -> ApiRequestType.DATARECHARGEPREAUTH
                "HALA_2IN1" -> ApiRequestType.HALA2IN1PREAUTH
                "HALA_VOICE" -> ApiRequestType.HALAVOICEPREAUTH
                "HALA_5G" -> ApiRequestType.HALA5GPREAUTH
                "HALA_SMART_CARD" -> ApiRequestType.HALACARDPREAUTH
                else -> null
            }
            payamentType?.let { requestType ->
                val payeeMsisdn =
                    concatStrings(it.isd, it.payeeMsisdn)
                val preauthAmount = it.amount ?: "0"
                val purchaseAmount = it.discountAmount ?: "0"

                showProgressBar(true, false)
                topUpUseCase.executeRequest(
                    TopUpRequestHashMap.getAuthPreauthRequestHashMap(
                        payeeMsisdn,
                        purchaseAmount,
                        preauthAmount,
                        ""
                    ),
                    requestType, ExecuteBlock(this)
                )
            }
        }
    }

    /**
     * Chooses the message from msisdn alone. An empty value gives enter_valid_mob_no, exactly 8
     * characters gives txt_amount_not_in_range, and anything else, null included, gives
     * err_msg_7001. For example, "12345678" gives txt_amount_not_in_range and "1234" gives
     * err_msg_7001.
     */
    fun showInputError(){
        val msg = if(msisdn.value?.isEmpty() == true){
            R.string.enter_valid_mob_no
        }else if(msisdn.value?.length == 8){
            R.string.txt_amount_not_in_range
        }else{
            R.string.err_msg_7001
        }
        handleUiError(UiErrorModel(message = application.getString(msg), snackbarType = SnackbarType.RED_BAR))
    }

    /**
     * Sends the validate-subscription request for payeeMsisdn, and
     * ValidateSubscriptionRequestConfigurer receives this view model and the preAuth flag. The
     * progress bar shows only after a section has loaded, so a check made before selectSection
     * runs without it.
     */
    fun validateSubscription(payeeMsisdn: String,preAuth:Boolean) {
        if(sectionLoaded) {
            showProgressBar(true, false)
        }
        commonUseCase.executeRequest(
            CommonRequestHashMap.validateSubscriptionRequestHashMap(msisdn = payeeMsisdn), ApiRequestType.VALIDATESUBSCRIPTION,
            ValidateSubscriptionRequestConfigurer(this,preAuth)
        )
    }

    override fun onCleared() {
        super.onCleared()
        commonUseCase.cancelJobs()
        topUpUseCase.cancelJobs()
    }
    /**
     * A null screenView is sent as an empty string, along with the language from
     * getSelectedLanguage.
     */
    fun trackEvent(
        screenView: String?, id: String, screenName: String
    ) {
        topUpUseCase.sendEvent(screenView ?: "", id, getSelectedLanguage(), screenName)
    }

    companion object{
        /**
         * Publishes a new TopupRevampModel holding the currently picked denomination.
         * otpRequiredForTxn defaults to false when the reply has no transaction, and payerFee
         * keeps the model's default when the reply carries none. SkipImageClickAction calls it
         * with the view model passed in.
         */
        fun updatePreAuthState(viewModel: TopUpRevampViewModel, transactionPreAuth : TransactionPreAuthNAuthResponse) {
            viewModel.preAuthState.value = TopupRevampModel().apply {
                denomination = viewModel.getSelectedDenominationData().value
                otpRequiredForTxn = transactionPreAuth.transaction?.otpRequiredForTxn ?: false
                transactionPreAuth.transaction?.payerFee?.let {
                    payerFee = it
                }
            }
        }
    }
}
