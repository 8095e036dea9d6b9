/*
 * Dashboard view model that holds the use cases and LiveData written by the callback classes in
 * this package, and performs logout. When cleared it cancels the home and international-transfer
 * jobs. Logout wipes cached session state, reads the last login number and ISD code, and restarts
 * the app from the splash screen in a fresh task.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.usecase.AmlDataSource
import app.usecase.HomeDataSource
import app.usecase.SendMoneyInternationalRequestHandler
import app.usecase.ValteTecUseCase
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.data.model.responsemodel.RecipientListResponse
import app.util.CommonUtils

class DashboardViewModel(
    val sendMoneyInternationalUseCase: SendMoneyInternationalRequestHandler,
    val homeUseCase: HomeDataSource,
    val valteTecUseCase: ValteTecUseCase,
    amlUseCase: AmlDataSource
) : BaseViewModel() {
    val nickNameLiveData = MutableLiveData<String>("")
    val amlLiveData by lazy { MutableLiveData<RecipientListResponse>() }
    /**
     * Kept as a Lazy rather than a delegate, so callers reach the LiveData through amlLazy.value;
     * it is created on first access.
     */
    val amlLazy = lazy { MutableLiveData<CommonResponse>() }

    override fun onCleared() {
        homeUseCase.cancelJobs()
        sendMoneyInternationalUseCase.cancelJobs()
        super.onCleared()
    }

    // Ends the session and restarts the app from the splash screen with the last login number.
    fun logout(context: Context) {
        CommonUtils.cachedEntries.clear()
        CommonUtils.loginStep = "0"
        CommonUtils.isLoggedOut = true
        sharedPref.setBoolean("isLoggedInSession", false)

        val msisdnLastLoggedIn = sharedPref.getString("msisdnLastLoggedIn")
        val g_loginIsdCode = sharedPref.getString("g_loginIsdCode")

        CommonUtils.isBiometricPending = false

        val intent = Intent().setClassName(context, "qa.ooredoo.omm.ui.splashscreen.SplashScreenActivity")
        // Both stored values are asserted non-null, so logout throws if either was never saved.
        intent.putExtra("msisdn", msisdnLastLoggedIn!!)

        intent.putExtra("isdCode", g_loginIsdCode!!)

        // CLEAR_TASK with NEW_TASK drops the existing back stack, so the splash screen starts as
        // the only activity.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }


}
