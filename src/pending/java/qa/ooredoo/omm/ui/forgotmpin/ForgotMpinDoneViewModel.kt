package qa.ooredoo.omm.ui.forgotmpin

import android.content.Context
import com.bumptech.glide.AppUtils
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.LoginRequestHandler

class ForgotMpinDoneViewModel (
    val loginUseCase: LoginRequestHandler
    ) : BaseViewModel() {
        val stateLiveData = lazy(ForgotMpinViewModelFactoryKind.STATE_ZERO)
        init {
            lazy(ForgotMpinViewModelFactoryKind.STATE_ONE)
        }

    override fun onCleared() {
        super.onCleared()
        loginUseCase.cancelJobs()
    }

    /**
     * Opens MPIN entry for the logged-in number after clearing msisdnLastLoggedIn.
     */
    fun navigateToLogin(context: Context) {
        sharedPref.setString("msisdnLastLoggedIn", "")
        val msisdn = sharedPref.getString("g_loginMsisdn", "").orEmpty()
        // The "+974" fallback applies only when the stored value is null. An empty string is
        // passed through unchanged.
        val countryCode =
            sharedPref.getString("g_loginIsdCode", "") ?: "+974"
        val newCustomer = "TEMP"
        val customerName = sharedPref.getString("customerName", "").orEmpty()

        AppUtils.openEnterMpinFromContext(context, msisdn, countryCode, newCustomer, customerName)
    }
}
