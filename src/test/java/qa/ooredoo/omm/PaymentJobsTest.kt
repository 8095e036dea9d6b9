package qa.ooredoo.omm

import backend.State
import backend.WalletBackend
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.network.ApiRequestType
import app.util.CommonUtils
import kotlinx.coroutines.runBlocking
import qa.ooredoo.omm.data.model.requesthashmap.LoginRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CheckLoginCredentialResponse
import qa.ooredoo.omm.ui.payments.PaymentsActivity
import qa.ooredoo.omm.ui.splashscreen.SplashScreenActivity
import qa.ooredoo.omm.ui.splashscreen.SplashViewModel

/** The payment jobs (issue 10), each from the payments screen against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PaymentJobsTest {
    @get:Rule
    val backend = WalletBackend.Rule()

    /**
     * What a login leaves, until LoginFlow.logIn reaches the home screen: the app's own login calls
     * (checkLoginCredential, login with the OTP) through the launcher's use case, so the session cookie
     * lands in the app's client, and the login state the OTP step saves.
     */
    private fun signedIn(app: AppDriver, msisdn: String, mpin: String) {
        val splash = app.start(SplashScreenActivity::class.java) as SplashScreenActivity
        LoginFlow.nextStarted(app, 15)
        val vm = splash.viewModel as SplashViewModel
        runBlocking {
            vm.loginUseCase.performRequest(LoginRequestHashMap.checkLoginCredentialRequestHashMap("QAT", "+974", msisdn, mpin, false, false, "English"),
                ApiRequestType.CHECKCREDENTIAL)
            val reply = vm.loginUseCase.performRequest(LoginRequestHashMap.loginRequestHashMap("QAT", "+974", msisdn, mpin, false,
                backend.state().otpFor(msisdn), "", "ACTIVE", "", "English"), ApiRequestType.LOGIN) as CheckLoginCredentialResponse
            assertEquals("0", reply.status.code)
            CommonUtils.saveLoginState(reply, vm.sharedPref)
        }
        vm.sharedPref.setString("g_loginMsisdn", msisdn)
        vm.sharedPref.setString("g_loginIsdCode", "+974")
    }

    @Test
    fun paysTheOwnPostpaidMobileBill() {
        val st = backend.state()
        st.addCustomer("55123456", "1234", State.ACTIVE, "500")
        st.addBill("55123456", "120")
        val app = AppDriver()
        signedIn(app, "55123456", "1234")
        app.start(PaymentsActivity::class.java)
        app.waitUntil({ app.findText("Shahry payment") != null }, 100, 10)
        app.tap("Shahry payment")
        app.waitUntil({ app.findText("Yes") != null }, 100, 10)
        app.tap("Yes")
        app.follow(10)
        app.waitUntil({ app.findText("500.00 QAR") != null }, 100, 10)
        app.type(R.id.edt_bill_amount, "120")
        app.click(R.id.btn_submit_amount)
        app.waitUntil({ app.findText("Confirm") != null }, 100, 10)
        app.tap("Confirm")
        app.waitUntil({ st.otpFor("55123456") != null }, 100, 10)
        app.type(R.id.edt_otp, st.otpFor("55123456"))
        app.click(R.id.btn_submit_otp)
        app.waitUntil({ st.customer("55123456").balance.toPlainString() == "380.00" }, 100, 10)
        assertEquals("380.00", st.customer("55123456").balance.toPlainString())
        assertEquals("120.00", st.history("55123456")[0].amount.toPlainString())
    }
}
