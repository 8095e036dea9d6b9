package qa.ooredoo.omm.ui.urbanpoint.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.buyoffer.TransactionHolder
import app.dispatch.concatStrings
import app.network.ApiRequestType
import app.usecase.ApiRequestHandler
import app.usecase.LoginRequestHandler
import app.usecase.UrbanPointDataSource
import android.app.Application
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.requesthashmap.LoginRequestHashMap
import qa.ooredoo.omm.data.model.requesthashmap.UrbanPointsRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.BuyOfferVoucher
import qa.ooredoo.omm.data.model.responsemodel.CommonGetTxnStatusResponse
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.data.model.responsemodel.GetVoucherDetailsResponse
import qa.ooredoo.omm.data.model.responsemodel.Outlet
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import qa.ooredoo.omm.data.model.responsemodel.ValidateMsisdnResponse
import qa.ooredoo.omm.data.model.responsemodel.VoucherCategory
import qa.ooredoo.omm.data.model.responsemodel.PurchasedVoucher
import qa.ooredoo.omm.data.model.responsemodel.UpVoucherRedeemOfferResponse
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.util.OtpType

class UrbanPointViewModel(val ooredooApplication: Application, val urbanPointUseCase: UrbanPointDataSource, val loginUseCase: LoginRequestHandler, val commonUseCase: ApiRequestHandler) : BaseViewModel() {

    var counter = ArrayList<VoucherCategory>()

    val otpValue = MutableLiveData<String?>("")

    val errorMessage = MutableLiveData<String?>("")

    val resendEnabled = MutableLiveData(false)

    val otpSent = MutableLiveData(false)

    val loadingState by lazy { MutableLiveData<ArrayList<VoucherCategory>>() }
    val outletsState by lazy { MutableLiveData<List<BuyOfferVoucher>>() }

    val otpRequestState by lazy { MutableLiveData<List<BuyOfferVoucher>>() }

    val voucherState by lazy { MutableLiveData<List<PurchasedVoucher>?>() }

    val status: MutableLiveData<Int? > by lazy { MutableLiveData(null) }
    /** The status under the name the voucher PIN screen sets it by (1 once a voucher is redeemed). */
    val navigationValue: MutableLiveData<Int?> get() = status
    val detailsState by lazy {
        MutableLiveData<List<Outlet>?>()
    }
    val errorEvent by lazy { MutableLiveData<GetVoucherDetailsResponse>() }
    val redeemState by lazy { MutableLiveData<String?>("") }

    val searchText = MutableLiveData("")
    val outletsErrorState by lazy { MutableLiveData<String?>() }

    val quantity = MutableLiveData<Int?>(1)

    val quantityDisplay = MutableLiveData<Int?>(1)
    @JvmField
    val buttonEnabled = MutableLiveData<Boolean?> (true)

    val preAuthState by lazy { MutableLiveData<Boolean>() }
    val purchaseAuthState by lazy { MutableLiveData<Boolean>() }
    val otpGeneratedState by lazy { MutableLiveData<Boolean>() }
    val purchaseErrorState by lazy { MutableLiveData<String?>() }
    val otpErrorState by lazy { MutableLiveData<String?>() }
    val selectedVoucherState by lazy { MutableLiveData<PurchasedVoucher?>() }
    /** The picked voucher under the names the voucher bindings read it by (VoucherDetailBinding, VoucherCardBinding). */
    fun getVoucher(): LiveData<PurchasedVoucher?> = selectedVoucherState
    fun getVoucherLiveData(): LiveData<PurchasedVoucher?> = selectedVoucherState
    val locationAvailableState by lazy { MutableLiveData<Boolean>() }
    val toastState by lazy { MutableLiveData<CommonKeyValue?>() }
    /** The picked outlet (toastState) under the name the offer details' binding reads it by. */
    fun getValue(): LiveData<CommonKeyValue?> = toastState
    /** The redeemed voucher and the picked outlet under the names the voucher confirmation's binding reads them by. */
    fun getPurchasedVoucher(): LiveData<PurchasedVoucher?> = selectedVoucherState
    fun getKeyValue(): LiveData<CommonKeyValue?> = toastState

    /** Hides the purchased offers' history button when true (OfferSearchBinding); nothing sets it. */
    @JvmField
    val demo = MutableLiveData<Boolean>()

    /** Set by the voucher confirmation's close and done (onCloseClick); the confirmation screen ends the flow on it. */
    val closeState by lazy { MutableLiveData<Boolean>() }

    fun onCloseClick() {
        closeState.value = true
    }
    val redeemOfferResponse by lazy { MutableLiveData<UpVoucherRedeemOfferResponse?>() }
    val shareTextState by lazy { MutableLiveData<String?>() }
    val voucherDetailsErrorState by lazy { MutableLiveData<String?>() }

    // The offer details as their binding (UpVoucherDetailsBinding) reads them: the details reply
    // (kept in errorEvent), the quantity left (quantityDisplay), the quantity-left line
    // (outletsErrorState) and the terms box, which sets buttonEnabled.
    fun voucherDetails(): LiveData<GetVoucherDetailsResponse> = errorEvent
    val availableQuantity: MutableLiveData<Int?> get() = quantityDisplay
    val message: MutableLiveData<String?> get() = outletsErrorState
    val termsAccepted: MutableLiveData<Boolean?> get() = buttonEnabled

    // The replies the request callbacks hand on to the screens: the offer's transaction status,
    // the purchase pre-auth (terms step and success), the outlets picked from, the share subject,
    // the redeem reply, the purchased offers' history, the common (OTP) reply and the number check.
    val offerState by lazy { MutableLiveData<CommonGetTxnStatusResponse>() }
    val termsState by lazy { MutableLiveData<TransactionPreAuthNAuthResponse>() }
    val successState by lazy { MutableLiveData<TransactionPreAuthNAuthResponse>() }
    val cancelState by lazy { MutableLiveData<ArrayList<CommonKeyValue>>() }
    val shareSubjectState by lazy { MutableLiveData<String>() }
    val redeemResponseState by lazy { MutableLiveData<UpVoucherRedeemOfferResponse>() }
    val purchaseStatus by lazy { MutableLiveData<List<PurchasedVoucher>?>() }
    val brandState by lazy { MutableLiveData<CommonResponse>() }
    val validateMsisdnState by lazy { MutableLiveData<ValidateMsisdnResponse>() }

    init {
        toastState.value = CommonKeyValue("-1", "", "")
    }

    companion object {
        /**
         * Restores the shared TransactionHolder model to its defaults. The quantity of 1 matches
         * the initial value of quantity and quantityDisplay, and the transaction ids go back to
         * the string "0".
         */
        fun resetVoucherState() {
            val model = TransactionHolder.upBuyOfferModel
            model.voucherId = 0
            model.amount = 0F
            model.totalAmount = 0F
            model.brandName = ""
            model.offerName = ""
            model.selectedVoucherQuantity = 1
            model.isdCode = "+974"
            model.recipientNumber = ""
            model.otpRequiredForTxn = false
            model.preAuthTxnId = "0"
            model.authTxnId = "0"
            model.shareText = ""
            model.payerFee = 0F
            model.txnDate = 0L
            model.txnStatus = ""
        }
    }

    /**
     * Checks the gift recipient's number (a Qatar number) with the backend; ValidateMsisdnRequest
     * posts the answer to validateMsisdnState.
     */
    fun validateMsisdn(msisdn: String) {
        showProgressBar(true, true)
        loginUseCase.executeRequest(
            LoginRequestHashMap.splashOrP2PvalidateMsisdnRequestHashMap("QAT", "+974", msisdn),
            ApiRequestType.VALIDATEMSISDN,
            ValidateMsisdnRequest(this)
        )
    }

    fun purchaseWithOtp(otp: String, isForYou: Boolean) {
        val model = TransactionHolder.upBuyOfferModel

        showProgressBar(true, isForYou)

        // The auth request carries the preAuthTxnId stored on the shared model, so this depends on
        // the pre-auth step having set it; after resetVoucherState it is "0".
        urbanPointUseCase.executeRequest(
            UrbanPointsRequestHashMap.upVoucherPurchaseOfferAuthRequestHashMap(otp, model.preAuthTxnId ?: ""),
            ApiRequestType.UPVOUCHERPURCHASEOFFERAUTH,
            ProgressButtonExecuteBlock(this, isForYou)
        )
    }

    fun preAuthPurchase(isGift: Boolean = false) {
        val model = TransactionHolder.upBuyOfferModel
        showProgressBar(true, false)
        // A gift purchase sends an empty recipient; otherwise the recipient is built from the
        // shared model's isdCode and recipientNumber.
        val recipientMobileNo = if (!isGift) concatStrings(model.isdCode, model.recipientNumber) else ""
        urbanPointUseCase.executeRequest(
            UrbanPointsRequestHashMap.upVoucherPurchaseOfferPreAuthRequestHashMap(model.amount.toString(),
                model.voucherId, model.selectedVoucherQuantity, recipientMobileNo, model.brandName ?: "", model.offerName ?: ""
            ),
            ApiRequestType.UPVOUCHERPURCHASEOFFERPREAUTH,
            TransactionPreAuthRequest(this)
        )
    }

    fun changeQuantity(isIncrement: Boolean) {
        // A null quantity stays null, and the model then falls back to 1.
        quantity.value = if (isIncrement) quantity.value?.plus(1) else quantity.value?.minus(1)
        val model = TransactionHolder.upBuyOfferModel
        model.selectedVoucherQuantity = quantity.value ?: 1
    }

    override fun onCleared() {
        super.onCleared()
        // The urbanPoint and login requests still pending are cancelled when the ViewModel is
        // cleared.
        urbanPointUseCase.cancelJobs()
        loginUseCase.cancelJobs()
    }

    /** The stored preferences (login number and ISD code) under the call the offer details' click cases make. */
    fun preferences() = sharedPref

    fun trackAction(category: String?, id: String, screenName: String) {
        urbanPointUseCase.sendEvent(category ?: "", id, getSelectedLanguage(), screenName)
    }

    /**
     * Clear the error message if the OTP has not been sent yet
     */

    fun clearOtpError() {
        // Only an explicit false clears the error; a null otpSent leaves it untouched.
        if (otpSent.value == false) {
            errorMessage.value = ""
            resendEnabled.value = true
        }
    }

    /**
     * Request the OTP for further processing
     */
    fun requestOtp() {
        showProgressBar(true, true)
        val model = TransactionHolder.upBuyOfferModel
        commonUseCase.executeRequest(
            CommonRequestHashMap.generateOtpRequestHashMap(OtpType.OTP_TYPE_URBAN_POINTS.value, ""),
            ApiRequestType.GENERATEOTP,
            ResultBinderIgnoringCancel(this)
        )
    }

    /**
     * The offers of one category (the buy-offers screen's category tap): OffersFetchBinder posts
     * them to otpRequestState.
     */
    fun loadOffersByCategory(categoryId: Int) {
        showProgressBar(true, false)
        urbanPointUseCase.executeRequest(
            UrbanPointsRequestHashMap.getUpBuyOffersByIdRequestHashMap(categoryId.toString()),
            ApiRequestType.UP_BUY_OFFER_BYID,
            OffersFetchBinder(this)
        )
    }

    /**
     * The purchased vouchers again (the purchased offers screen asks after a purchase status
     * change): the voucher info request the Urban Point screen starts with, whose VoucherInfoBinder
     * posts them to voucherState.
     */
    fun getVoucherList() {
        showProgressBar(true, false)
        urbanPointUseCase.executeRequest(
            UrbanPointsRequestHashMap.commonRequestHashMap(),
            ApiRequestType.GETUPVOUCHERINFO,
            VoucherInfoBinder(this)
        )
    }

    fun loadOutletsNearby(latitude: String, longitude: String) {
        showProgressBar(true, false)
        val selectedPurchasedVoucher = selectedVoucherState.value
        // With no selected voucher, the outlets are requested for brandId 0.
        val brandId = selectedPurchasedVoucher?.voucher?.brandId ?: 0
        // A "0" coordinate means the location is not available
       val isLocAvailable =  if ( latitude !="0" && longitude !="0" ) true else false
        urbanPointUseCase.executeRequest(
            UrbanPointsRequestHashMap.getUpOutletsByBrandIdRequestHashMap(brandId, latitude, longitude),
            ApiRequestType.GETUPOUTLETSBYBRANDID,
            FetchOutletsRequest(this, isLocAvailable)
        )
    }

    fun loadVoucherDetails(isForYou: Boolean) {
        showProgressBar(true, isForYou)
        var voucherId = 0
        // The "for you" flow reads the id from the shared transaction model. The other flow uses
        // the selected voucher's ooredooMoneyVoucherId, or 0 when no voucher is selected.
        if (isForYou) {
            val model = TransactionHolder.upBuyOfferModel
            voucherId = model.voucherId
        } else {
            val voucherState = selectedVoucherState.value
            voucherId = voucherState?.ooredooMoneyVoucherId ?: 0
        }

        urbanPointUseCase.executeRequest(
            UrbanPointsRequestHashMap.getVoucherDetailsRequestHashMap(voucherId),
            ApiRequestType.UPGETVOUCHERDETAILS,
            VoucherDetailsBinder(this, isForYou)
        )
    }

    fun shareVoucher() {
        val shareText = redeemOfferResponse.value?.shareText ?: ""
        val selectedVoucher = selectedVoucherState.value
        val brandName = selectedVoucher?.brandName ?: ""
        val offerName = selectedVoucher?.voucher?.offerName ?: ""
        val shareableString = "$brandName : $offerName"
        if (shareText.isNotEmpty()) {
            // Every "#" in the share text becomes "brand : offer"; for example "Get # now" with
            // brand "A" and offer "B" becomes "Get A : B now". An empty share text leaves
            // shareTextState unchanged.
            shareTextState.value = shareText.replace("#", shareableString)
        }
    }
}
