package qa.ooredoo.omm.ui.dashboard.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import app.network.ApiRequestType
import kotlin.lazy
import app.valtetec.ValteTecSession
import app.usecase.AmlDataSource
import app.usecase.ApiRequestHandler
import app.usecase.HomeDataSource
import app.usecase.PaySalaryRequestHandler
import app.usecase.PaymentRequestHandler
import app.usecase.ValteTecUseCase
import app.usecase.VirtualCardUseCase
import app.usecase.WalletUseCase
import qa.ooredoo.omm.OoredooApplication
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.ui.base.BaseViewModel

class DashboardViewModel3(
    private val application: OoredooApplication,
    private val homeUseCase: HomeDataSource,
    private val paySalaryUseCase: PaySalaryRequestHandler,
    private val walletUseCase: WalletUseCase,
    amlUseCase: AmlDataSource,
    private val virtualCardUseCase: VirtualCardUseCase,
    private val commonUseCase: ApiRequestHandler,
    private val valteTecUseCase: ValteTecUseCase,
    paymentUseCase: PaymentRequestHandler
) : BaseViewModel() {
    /**
     * WalletCountdownTimer.onFinish cancels this timer, so it must be assigned before any timer
     * finishes. Otherwise the access throws UninitializedPropertyAccessException.
     */
    lateinit var countDownTimer: CountDownTimer
    /**
     * Stays null until it is set, so readers have to treat null as a third state, separate from
     * true and false.
     */
    var isValteTecApproved: Boolean? = null

    private val liveDataSlot5 = lazy {
        MutableLiveData<Boolean>()
    }

    private val liveDataSlot = lazy {
        MutableLiveData<Boolean>()
    }

    private val liveDataSlot2 = lazy {
        MutableLiveData<Boolean>()
    }

    private val liveDataSlot3 = lazy {
        MutableLiveData<Boolean>()
    }

    private val liveDataSlot5a = lazy {
        MutableLiveData<Boolean>()
    }

    private val liveData15 = lazy {
        MutableLiveData<Boolean>()
    }

    private val liveData16 = lazy {
        MutableLiveData<Boolean>()
    }

    // Remaining hours and minutes of the countdown
    val liveDataSlot4 = lazy {
        // Always holds two strings, with ["-1","-1"] once the timer has finished.
        MutableLiveData<ArrayList<String>>()
    }

    private val liveData17 = lazy {
        MutableLiveData<Boolean>()
    }

    private val liveData18 = lazy {
        MutableLiveData<Boolean>()
    }

    private val liveData19 = lazy {
        MutableLiveData<Boolean>()
    }

    private val liveData20 = lazy {
        MutableLiveData<Boolean>()
    }

    private val liveData21 = lazy {
        MutableLiveData<Boolean>()
    }

    private val liveData22 = lazy {
        MutableLiveData<Boolean>()
    }

    private val liveData23 = lazy {
        MutableLiveData<Boolean>()
    }

    private val liveData24 = lazy {
        MutableLiveData<Boolean>()
    }

    private val liveData25 = lazy {
        MutableLiveData<Boolean>()
    }

    private val liveData26 = lazy {
        MutableLiveData<Boolean>()
    }

    private val liveData27 = lazy {
        MutableLiveData<Boolean>()
    }

    private val liveData28 = lazy {
        MutableLiveData<Boolean>()
    }

    private val liveData29 = lazy {
        MutableLiveData<Boolean>()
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

    private val gson = com.google.gson.a_2()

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

    override fun onCleared() {
        super.onCleared()
        // Only these three use cases have their jobs cancelled here. Requests started through the
        // other use cases are not stopped when this ViewModel is cleared.
        this.homeUseCase.cancelJobs()
        this.paySalaryUseCase.cancelJobs()
        this.walletUseCase.cancelJobs()
    }

    fun logScreenView(eventName: String?, id: String, screenName: String) {
        // The currently selected language is sent along with every screen-view event.
        this.homeUseCase.sendEvent(eventName, id, getSelectedLanguage(), screenName)
    }

    /**
     * Nothing is returned. The result arrives through the callbacks that FxRateExecuteConfigurer
     * installs.
     */
    fun fetchFxRate() {
        val commonRequestHashMap = CommonRequestHashMap.getCommonRequestHashMap()
        val requestType = ApiRequestType.GETFXRATEFORHOMEPAGE
        val configurers = FxRateExecuteConfigurer(this)
        this.homeUseCase.executeRequest(commonRequestHashMap, requestType, configurers)
    }

    /**
     * Overwrites any saved home country. The description is stored under "fxHomeDescription", not
     * under a key named after the parameter.
     */
    fun saveFxHomeCountry(fxHomeCountryCode: String, fxHomeDesc: String, fxHomeCountryName: String) {
        this.sharedPrefs.putString("fxHomeCountryCode", fxHomeCountryCode)
        this.sharedPrefs.putString("fxHomeCountryName", fxHomeCountryName)
        this.sharedPrefs.putString("fxHomeDescription", fxHomeDesc)
    }

    fun initValteTecApprovalState() {
        val valteTecSession = ValteTecSession.valteTecModel
        // A missing login customer id falls back to "0", so the session never gets a null parent
        // id.
        valteTecSession.setParentCustomerId(this.sharedPrefs.getString("g_loginCustomerId") ?: "0")
        valteTecSession.setParentInitiated(true)
        valteTecSession.setPendingApproval(this.sharedPrefs.getBoolean("pendingApprovalValteTec"))
    }
}
