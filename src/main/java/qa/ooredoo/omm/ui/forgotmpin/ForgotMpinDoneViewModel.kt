/*
 * View model for the done screen. It cancels the login handler's jobs when cleared, and it opens
 * the enter-MPIN screen with the number, code and name saved at login.
 */
package qa.ooredoo.omm.ui.forgotmpin

import android.content.Context
import qa.ooredoo.omm.ui.login.LoginNavigation
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.LoginRequestHandler

class ForgotMpinDoneViewModel (
    val loginUseCase: LoginRequestHandler
    ) : BaseViewModel() {
        /**
         * This is a Lazy, so STATE_ZERO creates the MutableLiveData only on the first read of
         * value.
         */
        val stateLiveData = lazy(ForgotMpinViewModelFactoryKind.STATE_ZERO)
        init {
            lazy(ForgotMpinViewModelFactoryKind.STATE_ONE)
        }

    override fun onCleared() {
        super.onCleared()
        loginUseCase.cancelJobs()
    }

    fun navigateToLogin(context: Context) {
        // Clears msisdnLastLoggedIn before leaving; newCustomer is always passed as TEMP.
        sharedPref.setString("msisdnLastLoggedIn", "")
        val msisdn = sharedPref.preferences.getString("g_loginMsisdn", "").orEmpty()
        val countryCode =
            sharedPref.preferences.getString("g_loginIsdCode", "") ?: "+974"
        val newCustomer = "TEMP"
        val customerName = sharedPref.preferences.getString("customerName", "").orEmpty()

        LoginNavigation.openEnterMpin(context, msisdn, countryCode, newCustomer, customerName)
    }
}
