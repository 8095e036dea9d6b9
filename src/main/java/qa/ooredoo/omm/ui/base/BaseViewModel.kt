/*
 * Shared view model that screens extend. It exposes the injected use cases under base names and
 * holds the LiveData channels that screens observe for errors, progress and results. It starts the
 * common requests: additional info, transaction limits, transaction status, unread count and
 * system down-time. Each request passes the use case a request map, a request type and a callback
 * object built with this view model, which posts back into these fields. It also reads and writes
 * session state in sharedPref, and drives the logout and ID-migration flows.
 */
package qa.ooredoo.omm.ui.base

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.ApiRequestType
import qa.ooredoo.omm.ui.ekyc.AppState
import qa.ooredoo.omm.ui.ekyc.EkycFlowType
import rg.NetworkStatusLiveData
import app.base.VoucherSources
import app.preferences.EncryptedPrefs
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.ErrorModel
import qa.ooredoo.omm.data.model.ErrorStatus
import qa.ooredoo.omm.data.model.ProgressBarModel
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.requesthashmap.TransactionLimitsRequestHashMap
import app.navigation.Screens
import app.usecase.AmlDataSource
import app.usecase.ApiRequestHandler
import app.usecase.HomeDataSource
import app.usecase.PaySalaryRequestHandler
import app.usecase.ValteTecUseCase
import app.usecase.TransactionLimitsUseCase
import app.util.CommonUtils

open class BaseViewModel : ViewModelDependencies() {

    /**
     * Each base* getter reads the matching field of ViewModelDependencies on every access instead
     * of keeping its own copy.
     */
    val baseAmlUseCase: AmlDataSource get() = amlUseCase

    val baseHomeUseCase: HomeDataSource get() = homeUseCase

    /**
     * Set from outside; reading this or notificationUseCase before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var historyUseCase: PaySalaryRequestHandler

    lateinit var notificationUseCase: ValteTecUseCase

    val baseCommonUseCase: ApiRequestHandler get() = commonUseCase

    val baseTransactionLimitsUseCase: TransactionLimitsUseCase get() = transactionLimitsUseCase

    val onNetChange: NetworkStatusLiveData get() = netChangeObserver

    /**
     * Nearly every method below reads this, so it must be assigned before any of them runs.
     */
    lateinit var sharedPref: EncryptedPrefs

    /**
     * The lazy holders are created on first access, so a screen that never touches them never
     * allocates them.
     */
    val statusSevenLiveData by lazy { MutableLiveData<Boolean>() }

    /**
     * The JvmName keeps this property's generated getter from clashing with getLoginTypeLiveData()
     * below, which has the same JVM signature; defaultLiveData and getDefaultLiveData() are
     * handled the same way.
     */
    @get:JvmName("loginTypeLiveDataValue") val loginTypeLiveData by lazy { MutableLiveData<String>() }

    val languageLiveData by lazy { MutableLiveData<Any>() }

    val errorLiveData = MutableLiveData<ErrorModel>()
    val apiErrorLiveData = MutableLiveData<ApiErrorModel>()
    val uiErrorLiveData = MutableLiveData<UiErrorModel>()
    /** The same holder under the names the send-money screens and dispatchers post to. */
    val uiError: MutableLiveData<UiErrorModel> get() = uiErrorLiveData
    val liveDataUiErrorModel: MutableLiveData<UiErrorModel> get() = uiErrorLiveData
    val progressBarLiveData = MutableLiveData<ProgressBarModel>()
    val passportLiveData by lazy { MutableLiveData<Any>() }
    val netChangeLiveData by lazy { MutableLiveData<Any>() }
    /**
     * Starts with an empty string rather than null.
     */
    val stringLiveData = MutableLiveData<String>("")
    /** The limit of the use case asked for (stringLiveData) under the name the cash-out amount step's binding (VoucherAmountBinding) reads it by. */
    @JvmField val withdrawLimit: MutableLiveData<String> = stringLiveData
    val ratingLiveData by lazy { MutableLiveData<Any>() }
    @get:JvmName("defaultLiveDataValue") val defaultLiveData by lazy { MutableLiveData<Any>() }
    val baseLiveData by lazy { MutableLiveData<Any>() }
    /** The unread transaction-update count of the last count reply (SetErrorCallbacks), which the home screen badges. */
    val unreadTxnCountLiveData by lazy { MutableLiveData<Int>() }

    /**
     * Shows the progress bar with isToDismiss false and passes isBase on to the ExecuteErrorBlock
     * callback.
     */
    fun fetchAdditionalInfo(isBase: Boolean) {
        showProgressBar(true, false)
        baseAmlUseCase.executeRequest(
            CommonRequestHashMap.getCommonRequestHashMap(),
            ApiRequestType.ISADDINFOREQ,
            ExecuteErrorBlock(this, isBase)
        )
    }

    fun fetchTransactionLimits(
        useCaseId: Int,
        shouldHandleError: Boolean = true,
        shouldShowProgressBar: Boolean = false
    ) {
        // The progress bar is shown only on request, and its dismiss flag follows
        // shouldHandleError.
        if (shouldShowProgressBar) {
            showProgressBar(true, shouldHandleError)
        }
        baseTransactionLimitsUseCase.executeRequest(
            TransactionLimitsRequestHashMap.getCustomerTxnLimitByUseCaseRequestHashMap(useCaseId),
            ApiRequestType.GETCUSTOMERTXNLIMITBYUSECASE,
            ExecuteCallbackBinder(this, shouldHandleError)
        )
    }

    /**
     * Each call posts a new ProgressBarModel through setValue, so it must run on the main thread.
     */
    fun showProgressBar(isToShow: Boolean, isToDismiss: Boolean = true) {
        progressBarLiveData.value = ProgressBarModel(isToShow, isToDismiss)
    }

    /** showProgressBar under the name and argument names the screens' click and result handlers use. */
    fun setLoading(showLoading: Boolean, showError: Boolean) = showProgressBar(showLoading, showError)
    fun showLoading(isToShow: Boolean, isToDismiss: Boolean) = showProgressBar(isToShow, isToDismiss)

    /** showProgressBar under the name and argument names the IFSC search and schedule-pay screens use. */
    fun setLoadingState(loading: Boolean, callIndex: Boolean) = showProgressBar(loading, callIndex)

    fun getLoginTypeLiveData(): MutableLiveData<String> = loginTypeLiveData

    /**
     * Worked cases: g_loginType "guest" stays "guest"; "customer" with g_loginStatusId "2" becomes
     * "PARTIAL_ACTIVE", as does any status id containing the digit 2, such as "12"; "customer"
     * with "7" stays "customer".
     */
    fun updateLoginType() {
        val result = sharedPref.preferences.getString("g_loginType", "")!!.run {
            when {
                this.contains("customer").not() -> this
                sharedPref.preferences.getString("g_loginStatusId", "")!!.contains("2").not() -> this
                else -> "PARTIAL_ACTIVE"
            }
        }
        getLoginTypeLiveData().value = result
    }

    fun fetchTxnStatus(
        txnId: String,
        isDoNotShowProgressBar: Boolean = false,
        showProgressBar: Boolean = true,
        responseCallback: (Any?) -> Unit
    ) {
        // txnId.toLong() throws NumberFormatException for a non-numeric id before any request goes
        // out; the callback still gets the original string.
        baseCommonUseCase.executeRequest(
            CommonRequestHashMap.commonGetTxnStatusHashMap(txnId.toLong()),
            ApiRequestType.COMMONGETTXNSTATUS,
            TxnExecuteBlock(
                showProgressBar,
                this,
                isDoNotShowProgressBar,
                responseCallback,
                txnId
            )
        )
    }

    fun postIsStatusSeven() {
        // True only for a stored status id of exactly "7"; a missing key reads as "" and posts
        // false.
        statusSevenLiveData.value = sharedPref.preferences.getString("g_loginStatusId", "") == "7"
    }

    fun fetchUnreadTxnCount() {
        baseHomeUseCase.executeRequest(
            CommonRequestHashMap.getCommonRequestHashMap(),
            ApiRequestType.GETUNREADTXNUPDATECOUNT,
            SetErrorCallbacks(this)
        )
    }

    /**
     * Resets the cached app state and ends the logged-in session before restarting; the last
     * MSISDN and ISD code are passed on as extras, with a missing key reading as "".
     */
    fun logoutAndRestart(context: Context, shouldClearSession: Boolean) {
        CommonUtils.cachedItems.clear()
        CommonUtils.unreadCount = "0"
        CommonUtils.shouldRestart = true
        sharedPref.setBoolean("isLoggedInSession", false)
        val lastUsedMsisdn = sharedPref.preferences.getString("msisdnLastLoggedIn", "")
        val lastIsdCode = sharedPref.preferences.getString("g_loginIsdCode", "")
        CommonUtils.clearSession = shouldClearSession
        // A guest login type restarts at LOGIN with isGuestLogin set; any other type restarts at
        // SPLASH. Both use CLEAR_TASK with NEW_TASK, so the existing back stack is cleared.
        if (sharedPref.preferences.getString("g_loginType", "")!!.contains("guest")) {
            CommonUtils.isGuestLogin = true
            context.startActivity(
                Screens.intent(context, Screens.LOGIN)
                    .putExtra("msisdn", lastUsedMsisdn!!)
                    .putExtra("isdCode", lastIsdCode!!)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } else {
            context.startActivity(
                Screens.intent(context, Screens.SPLASH)
                    .putExtra("msisdn", lastUsedMsisdn!!)
                    .putExtra("isdCode", lastIsdCode!!)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    fun handleApiError(errorModel: ApiErrorModel) {
        // Code "10001" also ends the logged-in session before the error is posted; a null code
        // throws at the !!.
        if (errorModel.code!! == "10001")
            sharedPref.setBoolean("isLoggedInSession", false)
        apiErrorLiveData.value = errorModel
    }

    /** Shows the API error through the screen, as handleApiError does. */
    fun showApiError(errorModel: ApiErrorModel) = handleApiError(errorModel)

    fun handleError(errorModel: ErrorModel) {
        errorLiveData.value = errorModel
        // An INTERNET_CHECK error also posts false to the network-status LiveData when one is
        // present.
        if (errorModel.errorStatus == ErrorStatus.INTERNET_CHECK)
            if (netChangeObserver != null) onNetChange.postValue(false)
    }

    fun handleUiError(uiErrorModel: UiErrorModel) {
        uiErrorLiveData.value = uiErrorModel
    }

    fun isSenderAdditionalInfoReq() = sharedPref.getBoolean("senderAdditionalInfoReq")

    fun isAdditionalInfoSkippable() = sharedPref.getBoolean("additionalInfoSkippable")

    /**
     * Passport migration uses PASSPORT_TO_QID and any other migration uses MIGRATE; after
     * AppState.reset() the flow is set to step 2 with the stored MSISDN, ID number, ID type and
     * wallet type, a missing string reading as empty.
     */
    fun startIdMigration(isPassportMigration: Boolean) {
        with(AppState) {
            reset()
            ekycUiData.apply {
                flowType =
                    if (isPassportMigration) EkycFlowType.PASSPORT_TO_QID else EkycFlowType.MIGRATE
                mobNo = sharedPref.preferences.getString("g_loginMsisdn", "") ?: ""
                step = 2
                qid = sharedPref.preferences.getString("idNumber", "") ?: ""
                // idType must hold a number. A missing key reads as "0", and toInt()
                // throws on a stored empty string.
                idType = (sharedPref.preferences.getString("idType", "0") ?: "0").toInt()
                walletType = sharedPref.preferences.getString("walletType", "") ?: ""
            }
        }
    }

    fun setTxnId(txnId: String) {
        // The id is stored on VoucherSources.notificationData rather than in this view model, so
        // it is not lost when this view model goes away.
        VoucherSources.notificationData.txnId = txnId
    }

    fun submitRating(ratingConfigId: Int, actionId: String, actionValue: Long) {
        // setInt takes the value before the key, unlike setString and setLong below.
        sharedPref.setInt(ratingConfigId, "ratingConfigId")
        sharedPref.setString("actionId", actionId)
        sharedPref.setLong("actionValue", actionValue)
    }

    /**
     * A null or empty stored language falls back to "en".
     */
    fun getSelectedLanguage(): String {
        val selectedLang =
            if (sharedPref.getString("selected_language") != null && sharedPref.getString("selected_language") != "")
                sharedPref.getString("selected_language")!!
            else
                "en"
        return selectedLang
    }

    fun fetchSystemDownTime(systemId: String, isFromBase: Boolean) {
        // The progress bar is shown without the dismiss flag, and isFromBase is handed to
        // SystemDownTimeCallbacks, which passes it to its success handler.
        showProgressBar(true, false)
        baseCommonUseCase.executeRequest(
            CommonRequestHashMap.getSystemDownTimeRequestHashMap(systemId),
            ApiRequestType.SYSTEMDOWNTIME,
            SystemDownTimeCallbacks(
                this,
                isFromBase
            )
        )
    }

    fun getDefaultLiveData(): MutableLiveData<Any> = defaultLiveData

    /**
     * Set before a screen of another app (the contact picker, the camera) opens: the return to the
     * app is then known as the end of that navigation, not as a new visit.
     */
    var isExternalNavigation = false
    /**
     * Paired with isExternalNavigation; setExternalNavigation below writes both at once.
     */
    var isExternalNavigationHandled = false

    fun setExternalNavigation(isExternal: Boolean, isHandled: Boolean) {
        isExternalNavigation = isExternal
        isExternalNavigationHandled = isHandled
    }

    /**
     * Only non-empty arguments become entries. For example, a date and amount "10" with the other
     * defaults give a two-entry map of date_of_creation and amount, the amount converted by
     * CommonUtils.toAmount.
     */
    fun buildTransactionParams(
        dateOfCreation: String,
        receiverCountry: String = "",
        amount: String,
        deliveryType: String = "",
        isSelf: String = ""
    ) =
        hashMapOf<String, Any>().apply {
            if (dateOfCreation.isNotEmpty()) put("date_of_creation", dateOfCreation)
            if (receiverCountry.isNotEmpty()) put("receiver_country", receiverCountry)
            if (amount.isNotEmpty()) put("amount", CommonUtils.toAmount(amount))
            if (deliveryType.isNotEmpty()) put("delivery_type", deliveryType)
            if (isSelf.isNotEmpty()) put("isSelf", isSelf)
        }


    /**
     * Held in the companion, so notificationSpareValue is one value for the whole process, shared
     * by every BaseViewModel.
     */
    companion object {
        /**
         * The spare1 value of the notification the app was opened from ("0" when there was none),
         * as the splash screen hands it on.
         */
        var notificationSpareValue = "0"

        fun setSpareValue(value: String) {
            notificationSpareValue = value
        }

        /**
         * fetchTransactionLimits in the static form the pay-salary amount step calls it by (the view
         * model, the use case id, shouldHandleError, and the defaults mask of that compiled call,
         * which leaves shouldShowProgressBar at its default).
         */
        @JvmStatic
        fun callUseCase(viewModel: BaseViewModel, useCaseId: Int, shouldHandleError: Boolean, defaultsMask: Int) =
            viewModel.fetchTransactionLimits(useCaseId, shouldHandleError)
    }
}
