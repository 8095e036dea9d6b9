package qa.ooredoo.omm.ui.internationaltopup.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.ui.internationaltopup.fragment.CommonCountries
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.base.BaseAdapterItem
import app.topup.TopUpOperatorData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CountryData
import app.network.ApiRequestType
import app.topup.TopUpStateHolder
import app.topup2.SchedulePayData
import app.usecase.ApiRequestHandler
import app.usecase.InternationalTopUpUseCase
import android.app.Application
import qa.ooredoo.omm.data.model.requesthashmap.InternationalTopUpRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.data.model.responsemodel.GetRemittanceTransactionResponse
import qa.ooredoo.omm.data.model.responsemodel.ItAirtimeBundleProductsResponse
import qa.ooredoo.omm.data.model.responsemodel.ItuCountriesResponse
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.util.CommonUtils
import qa.ooredoo.omm.data.remote.Resource
import qa.ooredoo.omm.ui.sendmoneyinternational.Event

/**
 * Drives the international top-up screens. Each request method shows the progress bar first; the
 * response configurers shown here hide it on both success and error.
 */
class InternationalTopUpViewModel(
   val ooredooApplication: Application,
   val internationalTopUpUseCase: InternationalTopUpUseCase,
   val commonUseCase: ApiRequestHandler
) : BaseViewModel() {

   val msisdnLiveData = MutableLiveData("")
   /**
    * Lazy and with no initial value, so observers get nothing until a response is posted.
    */
   val countryListLiveData by lazy { MutableLiveData<Any>() }
   val operatorListLiveData by lazy { MutableLiveData<Any>() }
   val airtimeBundleProductsLiveData by lazy { MutableLiveData<Any>() }
   val txnStatusLiveData by lazy { MutableLiveData<Any>() }
   // The transaction date as the confirmation sheet shows it (set there from ituModel.txnDate).
   val dateLiveData by lazy { MutableLiveData<String>() }
   val preAuthLiveData by lazy { MutableLiveData<Any>() }
   val recipientLiveData = MutableLiveData("")
   // The responses the request callbacks hand on: the OTP and common requests' replies, the
   // countries, the remittance (open-range amount) transaction, the transaction status and
   // pre-auth, and the operator's airtime/bundle products.
   val commonLiveData by lazy { MutableLiveData<CommonResponse>() }
   val commonResponseLiveData by lazy { MutableLiveData<CommonResponse>() }
   val progressCommonLiveData by lazy { MutableLiveData<CommonResponse>() }
   val ituCountriesLiveData by lazy { MutableLiveData<ItuCountriesResponse>() }
   val remittanceLiveData by lazy { MutableLiveData<GetRemittanceTransactionResponse>() }
   val transactionStatusLiveData by lazy { MutableLiveData<TransactionPreAuthNAuthResponse>() }
   val transactionPreAuthLiveData by lazy { MutableLiveData<TransactionPreAuthNAuthResponse>() }
   val productsLiveData by lazy { MutableLiveData<ItAirtimeBundleProductsResponse>() }
   val otpLiveData by lazy { MutableLiveData<Any>() }
   val amountLiveData = MutableLiveData("")
   val authLiveData by lazy { MutableLiveData<Any>() }
   val recentBundleListLiveData by lazy { MutableLiveData<Any>() }
   val openRangeAmountLiveData by lazy { MutableLiveData<Any>() }
   val productInfoLiveData by lazy { MutableLiveData<Any>() }
   val schedulePayLiveData by lazy { MutableLiveData<Any>() }
   val beneficiaryListLiveData by lazy { MutableLiveData<Any>() }
   /**
    * Starts as the four-letter string "null", not a Kotlin null, so checks must compare against
    * that text.
    */
   val selectedOperator = MutableLiveData("null")
   /**
    * -1 means no item is selected yet.
    */
   var selectedIndex = -1
   /** selectedIndex under the name the top-up search watcher reads (FieldTextWatcher). */
   var selectedPosition: Int
      get() = selectedIndex
      set(value) { selectedIndex = value }

   fun trackEvent(category: String?, id: String, screenName: String) {
      internationalTopUpUseCase.sendEvent(
              category ?: "", id, getSelectedLanguage(), screenName
      )
   }
   fun fetchAirtimeBundleProducts(type: String, receiverMsisdn: String = "", operatorId: String = "") {
      showProgressBar(true, false)
      val requestHashMap = InternationalTopUpRequestHashMap.airtimeBundleProductsRequestHashMap(type, receiverMsisdn, operatorId)
      internationalTopUpUseCase.executeRequest(requestHashMap, ApiRequestType.INTERNATIONALAIRTIMEDATABUNDLETOPUP, ItuCountriesRequestBuilder(this))
   }

   /** The product info of the recipient's number (INTERNATIONALAIRTIMEDATABUNDLETOPUP); its reply goes to productInfoLiveData. */
   fun loadProductInfo(type: String, receiverMsisdn: String) = fetchAirtimeBundleProducts(type, receiverMsisdn)

   /** A short toast with the message. */
   fun showToast(message: String) = CommonUtils.showToast(ooredooApplication, message)

   /** requestOtp's reply as a one-shot event (CommonResponseHandler, ErrorHandlerShowProgress): the OTP screen restarts its resend timer on success. */
   val otpCommonLiveData = lazy { MutableLiveData<Event<Resource<CommonResponse>>>() }

   fun requestOtp(payee: String, amount: String) {
      showProgressBar(true, true)
      val requestHashMap = InternationalTopUpRequestHashMap.tf2GenerateOtpRequestHashMap(
         payee = payee,
         amount = amount,
         txnId = TopUpStateHolder.ituModel.txnId
      )
      // The transaction id is read from shared state at call time; resetTopUpState clears it to an
      // empty string.
      internationalTopUpUseCase.executeRequest(requestHashMap, ApiRequestType.TF2GENERATEOTP, CommonRequestBuilder(this))
   }


   /**
    * A variable (open-range) amount was taken for the chosen product (ReceiverCallbackFunction 3
    * filled the top-up state with it): its pre-authorisation is asked for, as a fixed product's is
    * once its info arrives (ProductInfoRequestConfigurer).
    */
   fun navigateToSelectedProduct() {
      val state = TopUpStateHolder.ituModel
      requestPreAuth(
         state.payableAmount.toBigDecimal().movePointRight(2).toDouble().toBigDecimal().toPlainString(),
         state.recipientNumber,
         state.recipientNumber,
         state.productId,
         if (state.internationalTopUpType == "Airtime") state.operator else state.productName,
         state.operatorId,
         state.productCurrency,
         state.productValue,
         state.wholesalePrice
      )
   }

   fun requestPreAuth(amount :String, recipientMsisdn :String, recipientNumber :String, productId :String, productDesc :String, operatorId :String, productCurrency :String, productValue :String, wholesalePrice :String) {
      showProgressBar(true, false)
      val state = TopUpStateHolder.ituModel
      // In the recent-beneficiary flow the saved country code wins over the one picked in this
      // flow; after a reset it is "QAT".
      val countryCode = when(state.isRecentBenfFlow) {
         true -> state.recentCountryCode
         else -> state.countryCode
      }
      // Only Bundle top-ups send a service id; Airtime and any other type send an empty string.
      val serviceId = when(state.internationalTopUpType) {
         "Bundle" -> state.serviceId
         else -> ""
      }

      val requestHashMap = InternationalTopUpRequestHashMap.tf2preAuthRequestHashMap(
         amount = amount,
         recipientMsisdn = recipientMsisdn,
         recipientNumber = recipientNumber,
         productId = productId,
         productDesc = productDesc,
         operatorId = operatorId,
         productCurrency = productCurrency,  //payout currency or destination currency
         productValue = productValue, //payout amount or destination amount
         wholesalePrice = wholesalePrice,
         productCountry = countryCode,
         serviceId = serviceId,
         destAmount = state.destAmount
      )

       // destAmount comes from shared state, not a parameter; ProductInfoRequestConfigurer sets it
       // to "0" for anything but Airtime.
       internationalTopUpUseCase.executeRequest(requestHashMap, ApiRequestType.TF2PREAUTH, PreAuthRequestConfigurer(this))
   }

   fun authorizeTransaction(txnId: String, productType: String, otp: String, isProgressBtn: Boolean) {
      // The same isProgressBtn goes to the callback so the indicator that was shown is the one
      // that gets hidden.
      showProgressBar(true, isProgressBtn)
      val requestHashMap = InternationalTopUpRequestHashMap.tf2AuthRequestHashMap(txnId, productType, otp)
      internationalTopUpUseCase.executeRequest(requestHashMap, ApiRequestType.TF2AUTH, TransactionPreAuthRequestBuilder(this, isProgressBtn))
   }

   fun fetchOpenRangeAmount() {
      showProgressBar(true, false)
      val state = TopUpStateHolder.ituModel
      // Relies on operatorId and payableAmount already being in state; in the VARIABLE path
      // operatorId is set just before this call.
      val requestHashMap = InternationalTopUpRequestHashMap.tf2OpenRangeAmountRequestHashMap(
         operatorId = state.operatorId,
         localAmount = state.payableAmount)
      internationalTopUpUseCase.executeRequest(requestHashMap, ApiRequestType.TF2OPENRANGEAMOUNT, RemittanceConfigurator(this))
   }


   fun fetchRecentAirtimeBundles() {
      showProgressBar(true, false)
      val state = TopUpStateHolder.ituModel
      // The list is filtered by the current top-up type, which is "Airtime" after a reset.
      val requestHashMap = InternationalTopUpRequestHashMap.getRecentAirtimeBundleListRequestHashMap(state.internationalTopUpType)
      internationalTopUpUseCase.executeRequest(requestHashMap, ApiRequestType.GETRECENTAIRTIMEBUNDLELIST,  RecentBundlesRequestBuilder(this))
   }


   override fun onCleared() {
      super.onCleared()
      // Cancels both use cases' jobs so no callback posts into a cleared ViewModel.
      internationalTopUpUseCase.cancelJobs()
      commonUseCase.cancelJobs()
   }

   fun resetTopUpState() {
      with(TopUpStateHolder.ituModel) {
         isdCode = ""
         countryName= ""
         countryCode= ""
         dataBundleSupports = false
         msisdnRegex= ""
         payeeMsisdn= ""
         payableAmount= "0"
         otpRequiredForTxn= false
         txnId= ""
         shareText= ""
         payerFee= "0"
         txnDate= ""
         txnStatus= ""
         validity= ""
         productName= ""
         productType= ""
         internationalTopUpType= "Airtime"
         serviceId= ""
         productId= ""
         operatorId= ""
         operator= ""
         skuid= ""
         wholesalePrice= "0"
         productValue= ""
         incrementAmount= "1"
         minAmount= "0"
         maxAmount = "0"
         productCurrency= "QAR"
         isRecentBenfFlow = false
         recipientNumber = ""
         recentCountryName = "Qatar"
         recentCountryCode = "QAT"
         logosUrl= ""
         productDescription = ""
         destAmount = "0"
         previousSelectedRadio = ""
         enteredAmount = "0"
         schedulePayData = SchedulePayData()
      }
   }

   val isLoading = MutableLiveData(false)

   /** The search text: the country search writes it, the home screen clears it and its binding shows it. */
   val searchQuery = MutableLiveData("")

   /** The top-up state the flow's screens share (TopUpStateHolder.ituModel). */
   val itu get() = TopUpStateHolder.ituModel

   /** Clears the schedule set up after a transaction, as resetTopUpState does. */
   fun resetSchedulePayData() {
      TopUpStateHolder.ituModel.schedulePayData = SchedulePayData()
   }


   /** The search text under the name the country sheet's search-mode observer resets it by. */
   val searchText get() = searchQuery

   /** True while the country sheet's search bar is open (its search-mode observer reacts to it). */
   val searchModeLiveData = MutableLiveData<Boolean>()

   /** The countries reply as the country sheet lists it: home country, then recent ones, then the rest. */
   val countriesLiveData: LiveData<List<CountryData>> by lazy {
      ituCountriesLiveData.map { listOfNotNull(it.homeCountry) + it.recentCountry.orEmpty() + it.restOfTheWorld.orEmpty() }
   }

   /** The operators the recipient-countries reply posts on openRangeAmountLiveData (the top-up home's operator row). */
   val operatorsFlow = lazy { openRangeAmountLiveData.map<Any, List<BaseAdapterItem>> { (it as? List<*>).orEmpty().filterIsInstance<TopUpOperatorData>() } }

   /** The recipients row of the top-up home; no reply posts it yet. */
   val itemsFlow = lazy { MutableLiveData<List<BaseAdapterItem>?>() }

   /** How many rows itemsFlow holds (the top-up home sets it). */
   val itemCount = MutableLiveData(0)

   /** Whether the top-up home shows its nothing-found state instead of the operator details. */
   val noStatesLiveData = MutableLiveData(false)

   fun showNoStates(show: Boolean) {
      noStatesLiveData.value = show
   }

   /** The amount entered for the selected operator (the shared model's entered amount). */
   val selectedOperatorAmount: String get() = TopUpStateHolder.ituModel.enteredAmount

   /** An operator picked on the top-up home: it becomes the selected row and the shared model's operator, and its products are loaded. */
   fun selectOperator(item: BaseAdapterItem) {
      val operator = item as TopUpOperatorData
      selectedIndex = item.adapterPosition
      with(TopUpStateHolder.ituModel) {
         operatorId = operator.id ?: ""
         this.operator = operator.name ?: ""
         logosUrl = operator.path ?: ""
         fetchAirtimeBundleProducts(internationalTopUpType, msisdnPrefix + payeeMsisdn, operatorId)
      }
   }

   /** Keeps the recipient's country and number for the flow (the number in recipientLiveData). */
   fun saveRecipientNumberAndCountry(countryId: String, number: String) {
      TopUpStateHolder.ituModel.countryId = countryId
      recipientLiveData.value = number
   }

   /** The product info reply as a one-shot event for the top-up home; no reply carries its fields yet, so nothing posts it. */
   val productInfoEvent by lazy { MutableLiveData<Event<Resource<ItuProductInfo>>>() }

   /** The variable-range top-up rows as a one-shot event for the top-up home; nothing posts it yet. */
   val openRangeAmountEvent by lazy { MutableLiveData<Event<Resource<ArrayList<BaseAdapterItem>>>>() }

   /** Looks up the open-range amounts for the product's dealer, with the entered amount. */
   fun fetchOpenRangeAmountList(type: String?, amount: String, retailerId: String, dealerId: String, dealerType: String, denomination: String) {
      with(TopUpStateHolder.ituModel) {
         productType = type ?: productType
         if (amount.isNotEmpty()) payableAmount = amount
         this.retailerId = retailerId
         this.dealerId = dealerId
         this.dealerType = dealerType
         this.denomination = denomination
      }
      fetchOpenRangeAmount()
   }

   /** Goes on without a product list: the pre-auth request with what the shared model holds. */
   fun proceedInternationalFlow() {
      val state = TopUpStateHolder.ituModel
      requestPreAuth(
         amount = state.payableAmount.toBigDecimal().movePointRight(2).toDouble().toBigDecimal().toPlainString(),
         recipientMsisdn = state.recipientNumber,
         recipientNumber = state.recipientNumber,
         productId = state.productId,
         productDesc = if (state.internationalTopUpType == "Airtime") state.operator else state.productName,
         operatorId = state.operatorId,
         productCurrency = state.productCurrency,
         productValue = state.productValue,
         wholesalePrice = state.wholesalePrice,
      )
   }

   /** Screens the view model sends the top-up activity's navigation to: a destination or action id, and its arguments. */
   val navigationLiveData = MutableLiveData<Event<Pair<Int, Bundle?>>>()

   private fun navigate(id: Int, args: Bundle? = null) {
      navigationLiveData.value = Event(id to args)
   }

   /** The number screen's countries choice, started afresh when it goes on. */
   var commonCountries = CommonCountries()

   /** Asks the number screen to open the contact picker (one-shot); no screen answers it yet. */
   val contactPickerLiveData = MutableLiveData<Event<Unit>>()

   fun showContactPickerScreen() {
      contactPickerLiveData.value = Event(Unit)
   }

   /** Forgets the number entered for the recipient. */
   fun resetBeneficiaryNumber() {
      TopUpStateHolder.ituModel.payeeMsisdn = ""
      recipientLiveData.value = ""
   }

   /** To the products of the number's operator (the top-up home), for the given top-up type. */
   fun navigatePurchaseOption(type: String) {
      TopUpStateHolder.ituModel.internationalTopUpType = type
      navigate(R.id.action_internationalTopUpEnterMobileNumberFragment_to_internationalTopUpHomeFragment, Bundle().apply { putBoolean("isIntlNumberFlow", true) })
   }

   /** To the top-up home with the products that arrived. */
   fun navigateSelectAmount(products: Any?) {
      navigate(R.id.action_internationalTopUpEnterMobileNumberFragment_to_internationalTopUpHomeFragment)
   }

   fun navigateHome() {
      navigate(R.id.action_internationalTopUpEnterMobileNumberFragment_to_internationalTopUpHomeFragment)
   }

   /**
    * The schedule-pay link of the number screen: a reset is marked pending (RemittanceResponseHandler
    * then opens the calendar instead of the pre-auth) and the number screen opens afresh; the state
    * is cleared unless the selection is kept.
    */
   fun onResetClick(keepSelection: Boolean) {
      if (!keepSelection) resetTopUpState()
      CommonUtils.enterMobileResetPending = true
      navigate(R.id.action_internationalTopUpEnterMobileNumberFragment_self)
   }

   /** The FX rate reply of the product's amount (GETFXRATEBYSENDAMOUNT); no screen reads it yet. */
   val fxRateLiveData by lazy { MutableLiveData<Any>() }

   fun getFxIQRate() {
      val state = TopUpStateHolder.ituModel
      val requestHashMap = CommonRequestHashMap.getFxRateBySendAmountRequestHashMap(
         state.payableAmount, state.countryCode, state.productCurrency, "", "")
      commonUseCase.execute(requestHashMap, ApiRequestType.GETFXRATEBYSENDAMOUNT) {
         onSuccess = { fxRateLiveData.value = it }
         onError = { handleError(it) }
      }
   }

   /** The OTP step's authorisation reply as a one-shot event (TransactionPreAuthHandler posts it). */
   val otpPreAuthLiveData = lazy { MutableLiveData<Event<Resource<TransactionPreAuthNAuthResponse>>>() }

   /** The transaction status as a one-shot event for the OTP sheet (TxnStatusRequestConfigurer posts it). */
   val txnStatusEventLiveData = lazy { MutableLiveData<Event<Resource<Any>>>() }

   /** The scheduled top-up's reply as a one-shot event for the OTP sheet (CommonResponseHandler2 posts it). */
   val scheduleLiveData = lazy { MutableLiveData<Event<Resource<CommonResponse>>>() }

   /** Submits the OTP held in otpLiveData: the transaction's authorisation. */
   fun loginUser() {
      val state = TopUpStateHolder.ituModel
      authorizeTransaction(state.txnId, state.productType, otpLiveData.value as? String ?: "", true)
   }

   /** Clears what was entered for the transaction (the amount and the OTP). */
   fun clearEnteredData() {
      TopUpStateHolder.ituModel.enteredAmount = "0"
      otpLiveData.value = ""
   }

   fun navigateToSuccessfullScreen() {
      navigate(R.id.internationalTopUpConfirmationFragment)
   }

   /** The message to show for a failed request: its own, or the general one when it has none. */
   fun getGeneralErrorMessage(message: String?): String? =
      message?.takeIf { it.isNotEmpty() } ?: ooredooApplication.getString(R.string.somethingWentWrong)

}
