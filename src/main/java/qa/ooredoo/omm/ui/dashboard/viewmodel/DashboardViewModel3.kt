/*
 * Backs the dashboard screen: each request method builds a request map and hands a use case a
 * configurer such as DashboardExecuteConfigurer, and the handlers it installs write results into
 * the LiveData fields below. Some fields are delegated with by lazy and read as plain
 * MutableLiveData. Others are stored as Lazy objects that callers unwrap with .value before
 * touching the LiveData. Stored preferences supply login, rating and FX home values, and the
 * shared ValteTecSession model is changed in place. Clearing the view model cancels the home,
 * pay-salary and wallet use case jobs.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import app.network.ApiRequestType
import app.valtetec.ValteTecSession
import app.usecase.AmlDataSource
import app.usecase.ApiRequestHandler
import app.usecase.HomeDataSource
import app.usecase.PaySalaryRequestHandler
import app.usecase.PaymentRequestHandler
import app.usecase.ValteTecUseCase
import app.usecase.VirtualCardUseCase
import app.usecase.WalletUseCase
import android.app.Application
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.requesthashmap.VirtualCardRequestHashMap
import app.util.CommonUtils
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.ekyc.model.BottomSheetData
import com.google.gson.Gson
import qa.ooredoo.omm.data.model.responsemodel.BalanceResponse
import qa.ooredoo.omm.data.model.responsemodel.CommonIdName
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.data.model.responsemodel.DomesticWorkers
import qa.ooredoo.omm.data.model.responsemodel.EnableVirtualCardResponse
import qa.ooredoo.omm.data.model.responsemodel.GetAllVirtualCardResponse
import qa.ooredoo.omm.data.model.responsemodel.GetAppGuideResponse
import qa.ooredoo.omm.data.model.responsemodel.GetFxRateForHomeResponse
import qa.ooredoo.omm.data.model.responsemodel.ValteTec

class DashboardViewModel3(
    val application: Application,
    val homeUseCase: HomeDataSource,
    val paySalaryUseCase: PaySalaryRequestHandler,
    val walletUseCase: WalletUseCase,
    amlUseCase: AmlDataSource,
    val virtualCardUseCase: VirtualCardUseCase,
    val commonUseCase: ApiRequestHandler,
    val valteTecUseCase: ValteTecUseCase,
    paymentUseCase: PaymentRequestHandler
) : BaseViewModel() {
    /**
     * The withdrawal countdown, null until the wallet info starts one (the wallet info's cancel
     * with no timer started, the usual case, is then a no-op).
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Holds three states: null until something sets it, then true or false, so readers must treat
     * null as not yet known.
     */
    var isValteTecApproved: Boolean? = null

    /**
     * The MutableLiveData is created on first read, so observers and writers always share the one
     * instance.
     */
    val balanceLiveData by lazy {
        MutableLiveData<BalanceResponse>()
    }

    val virtualCardListLiveData by lazy {
        MutableLiveData<GetAllVirtualCardResponse>()
    }

    /**
     * Held as the Lazy itself rather than delegated, so callers write
     * appGuideLiveData.value.value: the first .value creates the MutableLiveData and the second is
     * its data.
     */
    val appGuideLiveData = lazy {
        MutableLiveData<GetAppGuideResponse>()
    }

    val bannerLiveData by lazy {
        MutableLiveData<ArrayList<CommonIdName>>()
    }

    val fxRateLiveData by lazy {
        MutableLiveData<GetFxRateForHomeResponse>()
    }

    val commonResponseLiveData by lazy {
        MutableLiveData<CommonResponse>()
    }

    val ratingStatusLiveData by lazy {
        MutableLiveData<String>()
    }

    // Remaining hours and minutes of the countdown
    val liveDataSlot4 = lazy {
        // WalletCountdownTimer writes hours and minutes as strings here, and ["-1", "-1"] once the
        // countdown ends.
        MutableLiveData<ArrayList<String>>()
    }

    val alertLiveData by lazy {
        MutableLiveData<String>()
    }

    val bottomSheetLiveData by lazy {
        MutableLiveData<BottomSheetData>()
    }

    val kycWalletLiveData = lazy {
        MutableLiveData<Boolean>()
    }

    val basicWalletLiveData = lazy {
        // Typed Boolean? so that null can be posted as a value of its own, apart from true and
        // false.
        MutableLiveData<Boolean?>()
    }

    val payrollUserLiveData = lazy {
        MutableLiveData<Boolean>()
    }

    val cardWithdrawalFlagLiveData = lazy {
        MutableLiveData<Boolean>()
    }

    val cardStatusLiveData = lazy {
        MutableLiveData<String>()
    }

    val experienceLiveData by lazy {
        MutableLiveData<String>()
    }

    val enableVirtualCardLiveData by lazy {
        MutableLiveData<EnableVirtualCardResponse>()
    }

    /**
     * A separate instance from enableVirtualCardLiveData although it has the same type, so a post
     * to one is never seen by observers of the other.
     */
    val enableVirtualCardLazy = lazy {
        MutableLiveData<EnableVirtualCardResponse>()
    }

    val cardDetailsLazy = lazy {
        MutableLiveData<EnableVirtualCardResponse>()
    }

    val domesticWorkersLiveData by lazy {
        MutableLiveData<ArrayList<DomesticWorkers>>()
    }

    val valteTecListLazy = lazy {
        MutableLiveData<ArrayList<ValteTec>>()
    }

    private val liveData = lazy {
        MutableLiveData<Boolean>()
    }

    private val liveData2 = lazy {
        MutableLiveData<Boolean>()
    }

    private val liveData3 = lazy {
        MutableLiveData<Boolean>()
    }

    private val liveData4 = lazy {
        MutableLiveData<Boolean>()
    }

    private val liveData5 = lazy {
        MutableLiveData<Boolean>()
    }

    private val liveData6 = lazy {
        MutableLiveData<Boolean>()
    }

    val gson = Gson()

    private val liveData7 = lazy {
        MutableLiveData<Boolean>()
    }

    private val liveData8 = lazy {
        MutableLiveData<Boolean>()
    }

    private val liveData9 = lazy {
        MutableLiveData<Boolean>()
    }

    private val liveData10 = lazy {
        MutableLiveData<Boolean>()
    }

    private val liveData11 = lazy {
        MutableLiveData<Boolean>()
    }

    private val liveData12 = lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Only these three use cases have their jobs cancelled here; requests sent through other use
     * cases are not stopped by this method.
     */
    override fun onCleared() {
        super.onCleared()
        this.homeUseCase.cancelJobs()
        this.paySalaryUseCase.cancelJobs()
        this.walletUseCase.cancelJobs()
    }

    /**
     * Inserts the currently selected language as the third argument, between the id and the screen
     * name.
     */
    fun logScreenView(eventName: String, id: String, screenName: String) {
        this.homeUseCase.sendEvent(eventName, id, getSelectedLanguage(), screenName)
    }

    fun fetchFxRate() {
        val commonRequestHashMap = CommonRequestHashMap.getCommonRequestHashMap()
        val requestType = ApiRequestType.GETFXRATEFORHOMEPAGE
        // The home FX answer (GetFxRateForHomeResponse) is handled by FxRateSuccessHandler, which
        // CustomerLookupLambda installs.
        val configurers = CustomerLookupLambda(this)
        this.homeUseCase.executeRequest(commonRequestHashMap, requestType, configurers)
    }

    /**
     * Saves the chosen FX home country under three fixed preference keys; code that reads them
     * back must use the same key names.
     */
    fun saveFxHomeCountry(fxHomeCountryCode: String, fxHomeDesc: String, fxHomeCountryName: String) {
        this.sharedPref.setString("fxHomeCountryCode", fxHomeCountryCode)
        this.sharedPref.setString("fxHomeCountryName", fxHomeCountryName)
        this.sharedPref.setString("fxHomeDescription", fxHomeDesc)
    }

    /**
     * Writes into the shared ValteTecSession.valteTecModel, which WelcomeViewModel also sets up
     * the same way, so whichever call runs last decides the state. A missing login customer id
     * becomes "0".
     */
    fun initValteTecApprovalState() {
        val valteTecSession = ValteTecSession.valteTecModel
        valteTecSession.parentCustomerId = this.sharedPref.getString("g_loginCustomerId") ?: "0"
        valteTecSession.parentInitiated = true
        // The pending approvals are stored as their count (ValteTecRequestsCallback).
        valteTecSession.pendingValteTecReqCount = this.sharedPref.getInt("pendingApprovalValteTec")
    }

    /** Starts the home chain: balance, then wallet info, virtual cards, guide, banners and FX rate. */
    fun getBalance() {
        // The spinner is turned on here and left to the request's callbacks to turn off;
        // ErrorHandler, for example, hides it before reporting an error.
        showProgressBar(true, false)
        homeUseCase.executeRequest(
            CommonRequestHashMap.getCommonRequestHashMap(),
            ApiRequestType.GETBALANCE,
            DashboardExecuteConfigurer(this)
        )
    }

    /** With the server guide switched off the chain goes on to the banners directly. */
    fun loadDashboardGuide() {
        // When CommonUtils.isFeatureEnabled holds, the banners request continues the chain through
        // BannerExecuteConfig. Otherwise the chain stops here and only the spinner is turned off.
        if (CommonUtils.isFeatureEnabled) {
            homeUseCase.executeRequest(CommonRequestHashMap.getCommonRequestHashMap(), ApiRequestType.GETAPPBANNERS, BannerExecuteConfig(this))
        } else {
            showProgressBar(false, false)
        }
    }

    fun showErrorSheet(title: String, message: String, buttonLabel: String) {
        // Uses setValue, so it must be called on the main thread; observers get the sheet data at
        // once.
        bottomSheetLiveData.value = BottomSheetData(title, message, buttonLabel)
    }

    /**
     * Sends the same request map as enableVirtualCard but with the FETCHVC type. The nickname also
     * goes to the handler, so the handler gets it without reading it from the response.
     */
    fun requestMyVirtualCard1(nickName: String) {
        showProgressBar(true, false)
        virtualCardUseCase.executeRequest(
            VirtualCardRequestHashMap.enableVCRequestHasMap(nickName),
            ApiRequestType.FETCHVC,
            NicknameRequestExecutor(nickName, this)
        )
    }

    fun enableVirtualCard(nickName: String) {
        showProgressBar(true, false)
        virtualCardUseCase.executeRequest(
            VirtualCardRequestHashMap.enableVCRequestHasMap(nickName),
            ApiRequestType.ACTIVATE_VC,
            EnableVirtualCardExecuteLambda(nickName, this)
        )
    }

    /**
     * Unlike the enable and fetch calls, this uses the renew/terminate request map, and its
     * handler is not given the nickname.
     */
    fun renewVirtualCard(nickName: String) {
        showProgressBar(true, false)
        virtualCardUseCase.executeRequest(
            VirtualCardRequestHashMap.renewTerminateVCRequestHashMap(nickName),
            ApiRequestType.RENEWVC,
            EnableVirtualCardExecuteBlock(this)
        )
    }

    /** Sends the experience picked on the rating sheet with the stored rating configuration. */
    fun captureExperience(experience: String) {
        // A missing actionId is sent as "" and a missing actionValue as 0L. The long value is read
        // straight from the underlying preferences.
        showProgressBar(true, false)
        commonUseCase.executeRequest(
            CommonRequestHashMap.captureAppRatingRequestHashMap(
                experience,
                sharedPref.getInt("ratingConfigId"),
                CommonUtils.ratingFeedback,
                sharedPref.getString("actionId") ?: "",
                sharedPref.preferences.getLong("actionValue", 0L)
            ),
            ApiRequestType.APPRATING,
            ExperienceExecuteConfigurer(experience, this)
        )
    }

    /** Accepts or rejects the referral invite with the given id ("accept" / "reject"). */
    fun updateReferralInvite(referralId: String, status: String) {
        // Calls execute rather than executeRequest and shows no spinner. The status goes to the
        // handler so it knows whether the invite was accepted or rejected.
        homeUseCase.execute(
            CommonRequestHashMap.updateReferralInviteRequestHashMap(referralId, status),
            ApiRequestType.UPDATEREFERRALINVITE,
            StatusExecuteConfig(status, this)
        )
    }
}
