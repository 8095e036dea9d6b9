package qa.ooredoo.omm.ui.giftvouchers.viewmodel

import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import androidx.lifecycle.MutableLiveData
import app.network.ApiRequestType
import app.giftvoucher.GiftVoucherStateHolder
import java.util.Locale
import android.app.Application
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ErrorModel
import qa.ooredoo.omm.data.model.requesthashmap.GiftVouchersRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.GetGiftVouchersCountriesResponse
import qa.ooredoo.omm.data.model.responsemodel.GetPopularGiftVouchersResponse
import qa.ooredoo.omm.data.model.responsemodel.GiftVoucherCountry
import qa.ooredoo.omm.data.model.responsemodel.GiftVouchersProductsResponse
import qa.ooredoo.omm.data.model.responsemodel.PurchaseGiftVouchersResponse
import qa.ooredoo.omm.data.model.responsemodel.RedeemZeroSarResponse
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.GiftVouchersDataSource
import app.util.CommonUtils

/**
 * Purchase data is written to the shared GiftVoucherStateHolder.model rather than to this view
 * model, so the companion functions can fill it without an instance.
 */
class GiftVouchersViewModel(val ooredooApplication: Application, val giftVouchersUseCase: GiftVouchersDataSource) :
    BaseViewModel() {

    companion object {
        /**
         * All five transaction fields are overwritten together; a null shareText or serialNumber
         * clears any earlier value instead of keeping it.
         */
        fun storeTransactionDetails(
            txnId: String,
            txnDate: String,
            txnStatus: String,
            shareText: String?,
            serialNumber: String?
        ) {
            val giftVoucherModel = GiftVoucherStateHolder.giftVoucherModel
            giftVoucherModel.txnId = txnId
            giftVoucherModel.txnDate = txnDate
            giftVoucherModel.txnStatus = txnStatus
            giftVoucherModel.shareText = shareText ?: ""
            giftVoucherModel.voucherSerialNumber = serialNumber ?: ""
        }

        /**
         * startPurchase later reads friendName, message and recepientNumber from this shared
         * request.
         */
        fun storeFriendDetails(
            friendName: String,
            message: String,
            recipientNumber: String
        ) {
            val giftVoucherRequest = GiftVoucherStateHolder.giftVoucherModel.giftVoucher
            giftVoucherRequest.friendName = friendName
            // The message is only kept when a friend name was given
            giftVoucherRequest.message = if (friendName.length > 0) message else ""
            giftVoucherRequest.recepientNumber = recipientNumber
        }
    }

    /** The application, under the name the reply handlers read it by (for their strings). */
    val application = ooredooApplication

    /** The gift-card purchase reply (the home sheet's purchase observer reads its redeem code and page); nothing posts it yet. */
    val purchaseState by lazy { MutableLiveData<PurchaseGiftVouchersResponse>() }
    /** The zero-amount redemption reply the home sheet waits for; no request posts it yet. */
    val redeemZeroSarResponse by lazy { MutableLiveData<RedeemZeroSarResponse>() }
    val searchResults by lazy { MutableLiveData<GetPopularGiftVouchersResponse>() }
    val transactionState by lazy { MutableLiveData<Any>() }
    /** The countries reply (CountriesResponseHandler posts it when its status code is "0"). */
    val authState by lazy { MutableLiveData<GetGiftVouchersCountriesResponse>() }
    /**
     * The "allCountries" code is the value updatePopularTitle compares against to choose the
     * title.
     */
    val selectedCountry= MutableLiveData(GiftVoucherCountry(
        "",
        "allCountries",
        ooredooApplication.getString(R.string.txt_all_countries)
    ))
    val giftVouchersProducts by lazy { MutableLiveData<GiftVouchersProductsResponse>() }
    val preAuthState by lazy { MutableLiveData<TransactionPreAuthNAuthResponse>() }
    val otpState by lazy { MutableLiveData<Any>() }
    val txnStatusState by lazy { MutableLiveData<Any>() }
    val loadingState by lazy { MutableLiveData<Any>() }
    val errorState by lazy { MutableLiveData<ErrorModel>() }
    /**
     * While this is true, RecentGiftCardsResponseHandler sends a follow-up request and does not
     * hide the progress bar itself.
     */
    var initialLoad: Boolean = true
    val productNameText = MutableLiveData("")
    val friendNameText = MutableLiveData("")
    val messageText = MutableLiveData("")
    val snackbarMessage = MutableLiveData("")
    val progressVisible = MutableLiveData(false)
    /** True when a products reply came back with no products (the product sheets set it). */
    val emptyState = MutableLiveData<Boolean>()
    // The product screen's texts under the names its binding (GiftVoucherProductBinding) reads them
    // by: the operator's name (its title), no products (its empty view) and the operator's logo URL.
    val productTitle: MutableLiveData<String> get() = friendNameText
    val showEmptyView: MutableLiveData<Boolean> get() = emptyState
    val productLogoUrl: MutableLiveData<String> get() = messageText
    val amountText = MutableLiveData("")
    val recipientText = MutableLiveData("")
    val searchText = MutableLiveData("")
    val otpMessage = MutableLiveData("")
    /** The row of the country sheet's list that was tapped. */
    var selectedCountryPosition: Int = 0
    /** The country sheet's filtered list, as it last published it (setFilteredOtpMessage). */
    val filteredCountries = MutableLiveData<List<GiftVoucherCountry>>()
    val recentGiftCards by lazy { MutableLiveData<GetPopularGiftVouchersResponse>() }
    val popularVouchers by lazy { MutableLiveData<GetPopularGiftVouchersResponse>() }
    /** The two lists under the names the search binding (GiftVouchersBinding4) reads them by. */
    val popularVouchersState get() = popularVouchers
    val recentGiftCardsState get() = recentGiftCards

    /**
     * Jobs started through the use case are cancelled here; the handlers those jobs call hold a
     * reference to this view model.
     */
    override fun onCleared() {
        super.onCleared()
        giftVouchersUseCase.cancelJobs()
    }

    /**
     * A null or empty list clears the message. Any other country, and also a null selection, gets
     * the plain popular title.
     */
    fun updatePopularTitle() {
        if (popularVouchers.value?.vouchersList?.isNotEmpty() == true) {
            val country = selectedCountry.value
            if (country?.countryCode != "allCountries") {
                snackbarMessage.value = ooredooApplication.getString(R.string.txt_popular_gift_vouchers)
            } else {
                snackbarMessage.value = ooredooApplication.getString(R.string.txt_most_popular_gift_vouchers)
            }
        } else {
            snackbarMessage.value = ""
        }
    }

    /**
     * The home sheet's vouchers: the popular ones (posted as the recent and popular lists), then on the
     * first load the customer's recent gift cards (RecentGiftCardsResponseHandler asks for them).
     */
    fun loadHomeVouchers() {
        showProgressBar(true, false)
        giftVouchersUseCase.executeRequest(
            GiftVouchersRequestHashMap.commonRequestHashMap(),
            ApiRequestType.GET_POPULAR_GIFT_VOUCHERS_DATA,
            RecentGiftCardsRequestBlock(this)
        )
    }

    fun searchVouchers(keyword: String?, searchBy: String) {
        showProgressBar(true, false)
        val requestHashMap = GiftVouchersRequestHashMap.searchGiftVouchersRequestHashMap(keyword ?: "", searchBy)
        giftVouchersUseCase.executeRequest(
            requestHashMap,
            ApiRequestType.SEARCHGIFTVOUCHERS,
            VouchersSearchRequestBuilder(this)
        )
    }

    fun fetchVoucherByProduct(operatorId: String?, productId: String) {
        showProgressBar(true,false)
        val requestHashMap =
            GiftVouchersRequestHashMap.getGiftVoucherByOpProductIdRequestHashMap(operatorId ?: "", productId)
        giftVouchersUseCase.executeRequest(
            requestHashMap,
            ApiRequestType.GETGIFTVOUCHERBYOPPRODUCTID,
            LoadVouchersRequestBuilder(this)
        )
    }

    fun startPurchase() {
        showProgressBar(true,false)
        val voucherModel = GiftVoucherStateHolder.giftVoucherModel
        val senderValue = voucherModel.giftVoucherProduct.senderValue?:"0"
        // The sender value is scaled by 100 and formatted with Locale.ENGLISH so the decimal
        // separator is always a dot: "12.5" becomes "1250.00". A missing value gives "0.00", and a
        // non-numeric one throws NumberFormatException.
        val purchaseAmount = String.format(Locale.ENGLISH, "%.2f", senderValue.toDouble()*100)
        val requestHashMap = GiftVouchersRequestHashMap.tf2preAuthRequestHashMap(
            voucherModel.giftVoucher.serviceId ?: "",
            fullSenderMsisdn.replace(" ",""),
            voucherModel.giftVoucher.recepientNumber ?: "",
            purchaseAmount,
            voucherModel.giftVoucherProduct.productId ?: "",
            voucherModel.giftVoucherProduct.productName ?: "",
            voucherModel.giftVoucher.operatorId ?: "",
            voucherModel.giftVoucherProduct.receiverValue ?: "0",
            voucherModel.giftVoucherProduct.wholesalePrice ?: "0",
            voucherModel.giftVoucherProduct.currency ?: "QAR",
            voucherModel.giftVoucherProduct.description ?: "",
            voucherModel.giftVoucher.giftAFriend ?: false,
            voucherModel.giftVoucher.friendName ?: "",
            voucherModel.giftVoucher.message ?: ""
        )
        giftVouchersUseCase.executeRequest(
            requestHashMap,
            ApiRequestType.TF2PREAUTH,
            ExecuteWithoutProgressCallbacks(this)
        )
    }

    /**
     * The MSISDN is built from the ISD code and number with no space between them, with "" for
     * missing preferences. The txnId is the one saved by storeTransactionDetails.
     */
    fun requestOtp( otp: String?) {
        showProgressBar(true, true)
        val requestHashMap = GiftVouchersRequestHashMap.tf2OTPRequestHashMap(
            "${sharedPref.preferences.getString("g_loginIsdCode", "")}${sharedPref.preferences.getString("g_loginMsisdn", "")}",
            otp ?: "",
            GiftVoucherStateHolder.giftVoucherModel.txnId
        )
        giftVouchersUseCase.executeRequest(
            requestHashMap,
            ApiRequestType.TF2GENERATEOTP,
            ExecuteWithDefaultCallbacks(this)
        )
    }

    /**
     * showLoader is passed both to showProgressBar and to the callbacks object.
     */
    fun authorizeTransaction( otp: String?, txnId: String, srNumber: String?, showLoader: Boolean) {
        showProgressBar(true,showLoader)
        val requestHashMap = GiftVouchersRequestHashMap.tf2AuthRequestHashMap(txnId, srNumber ?: "", otp ?: "")
        giftVouchersUseCase.executeRequest(
            requestHashMap,
            ApiRequestType.TF2AUTH,
            ExecuteWithProgressCallbacks(this,showLoader)
        )
    }

    fun redeemVoucher( category: String?, id: String, screenName: String) {
        val language = getSelectedLanguage()
        giftVouchersUseCase.sendEvent(category ?: "", id, language, screenName)
    }

    /**
     * Returns the ISD code and the grouped number separated by one space. It throws if
     * g_loginMsisdn is missing, because of !!.
     */
    val fullSenderMsisdn: String get() {
        val formattedMsisdn = CommonUtils.formatDigitsGroup(sharedPref.getString("g_loginMsisdn")!!)
        return "${sharedPref.getString("g_loginIsdCode")} $formattedMsisdn"
    }

    /**
     * The countries of the last countries reply (authState), home country first, whose name holds
     * the country sheet's query (otpMessage); all of them when the query is empty.
     */
    fun getFilteredPackages(): List<GiftVoucherCountry> {
        val reply = authState.value ?: return emptyList()
        val query = otpMessage.value
        return (listOf(reply.homeCountry) + reply.otherCountryList.orEmpty()).filter {
            query.isNullOrEmpty() || it.countryName?.contains(query, ignoreCase = true) == true
        }
    }

    fun setFilteredOtpMessage(countries: List<GiftVoucherCountry>) {
        filteredCountries.value = countries
    }
}
