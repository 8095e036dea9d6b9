/*
 * Exercises the sub-wallet and domestic-worker dispatchers under Robolectric with the same helpers
 * as the other dispatcher tests. ready attaches the connectivity check, request adds origin,
 * traceNo and AuditData, run waits up to 10 seconds for either callback, and signIn logs the
 * customer in before any dispatcher call. Each test then compares the reply with the items the
 * backend keeps for that customer.
 */
package app.usecase

import android.app.Application
import android.os.Looper
import app.factory.LoginApiRepoImpl
import app.factory.PaySalaryApiRepoImpl
import app.factory.ScheduleRemoteSource
import app.factory.ScreenEventLogger
import app.network.ApiRequestType
import app.network.NetworkClient
import app.util.ErrorUtil
import backend.WalletBackend
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.data.model.responsemodel.GetDomesticWorkerResponse
import qa.ooredoo.omm.data.model.responsemodel.GetValteTecListResponse
import qa.ooredoo.omm.data.model.responsemodel.ValidateAndCreateDomesticWorkerResponse
import qa.ooredoo.omm.domain.base.BaseApiUseCase
import rg.ConfigListener

/**
 * The sub-wallet (ValteTec) and domestic-worker salary dispatchers against the backend stand-in,
 * with a customer signed in through the login dispatcher: a sub-wallet is listed and turned off
 * with a new limit; a worker is added and listed, and adding the same worker again comes back with
 * the backend's already-added status.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubWalletAndSalaryDispatchersTest {
    @get:Rule
    val backend = WalletBackend.Rule()

    private val api by lazy { NetworkClient.apiService() }

    private fun <T : BaseApiUseCase> ready(useCase: T): T =
        useCase.apply { checkInternet = ConfigListener(RuntimeEnvironment.getApplication()) }

    /**
     * Fields passed in are added after the common ones, so a caller's origin or traceNo would
     * replace the defaults.
     */
    private fun request(vararg fields: Pair<String, Any>): HashMap<String, Any> =
        hashMapOf("origin" to "MAPP", "traceNo" to "device-1", "AuditData" to hashMapOf("deviceId" to "device-1"), *fields)

    private fun run(useCase: BaseApiUseCase, map: HashMap<String, Any>, type: ApiRequestType): Any? {
        var reply: Any? = null
        useCase.execute(map, type) {
            // A null success becomes Unit so the loop below can still tell that a reply arrived.
            onSuccess = { reply = it ?: Unit }
            onError = { reply = it }
        }
        val end = System.currentTimeMillis() + 10_000
        while (reply == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return reply
    }

    private fun signIn(msisdn: String, mpin: String) {
        val login = ready(LoginRequestHandler(ErrorUtil(), LoginApiRepoImpl(api), ScreenEventLogger()))
        run(login, request("identification" to msisdn, "credential" to mpin), ApiRequestType.CHECKCREDENTIAL)
        // The OTP is read from the backend only after CHECKCREDENTIAL has returned, then sent with
        // LOGIN alongside the same number and MPIN.
        val otp = backend.state().otpFor(msisdn)
        run(login, request("identification" to msisdn, "credential" to mpin, "otp" to otp), ApiRequestType.LOGIN)
    }

    @Test
    fun aSubWalletIsListedAndTurnedOffWithANewLimit() {
        val parent = backend.state().addCustomer("55123456", "1234", "ACTIVE", "500")
        // The child wallet's number is registered as a customer of its own, with balance 0, before
        // the parent links it.
        backend.state().addCustomer("55777111", "4321", "ACTIVE", "0")
        // The backend keeps active and limit as strings, while the list reply's active field is
        // compared with the Boolean true.
        parent.items("SUBWALLET").add(mutableMapOf("msisdn" to "55777111", "id" to "9001", "limit" to "300", "relation" to "Son", "active" to "true"))
        signIn("55123456", "1234")
        val useCase = ready(ValteTecUseCase(ErrorUtil(), ScheduleRemoteSource(api), ScreenEventLogger()))

        val list = run(useCase, request(), ApiRequestType.GETSUBWALLETLIST) as GetValteTecListResponse
        assertEquals(listOf("55777111"), list.subWalletsList!!.map { it.mobileNumber })
        assertEquals(true, list.subWalletsList!![0].active)

        // active goes out as the Boolean false and limit as text, and the backend stores both as
        // the strings checked below.
        val update = run(useCase, request("valtetecId" to "9001", "active" to false, "limit" to "150"), ApiRequestType.UPDATESUBWALLET)
        assertEquals("0", (update as CommonResponse).status.code)
        assertEquals("false", parent.items("SUBWALLET")[0]["active"])
        assertEquals("150", parent.items("SUBWALLET")[0]["limit"])
    }

    @Test
    fun aWorkerIsAddedAndListedAndAddingHimAgainIsRefused() {
        val customer = backend.state().addCustomer("55123456", "1234", "ACTIVE", "500")
        signIn("55123456", "1234")
        val useCase = ready(PaySalaryRequestHandler(ErrorUtil(), PaySalaryApiRepoImpl(api), ScreenEventLogger()))
        // The same map is sent twice, so the second create repeats every field of the first.
        val worker = request("dwMsisdn" to "66111222", "dwIdNumber" to "28435600001", "firstName" to "Maria", "lastName" to "Santos",
            "amount" to "1500", "scheduleDate" to "25/01/2027")

        val created = run(useCase, worker, ApiRequestType.CREATEDOOMESTICWORKER) as ValidateAndCreateDomesticWorkerResponse
        // The reply's worker name is the first and last name joined by a space.
        assertEquals("Maria Santos", created.dwName)
        val workers = run(useCase, request(), ApiRequestType.GETDOOMESTICWORKER) as GetDomesticWorkerResponse
        assertEquals(listOf("66111222"), workers.domesticWorkers!!.map { it.dwMsisdn })
        // The amount sent as the text 1500 comes back in the list as a Float.
        assertEquals(1500f, workers.domesticWorkers!![0].amount)

        val again = run(useCase, worker, ApiRequestType.CREATEDOOMESTICWORKER) as ValidateAndCreateDomesticWorkerResponse
        // The repeated worker arrives as a normal response with status 10184 rather than an error,
        // and the backend still holds one DW item.
        assertEquals("10184", again.status.code)
        assertEquals(1, customer.items("DW").size)
    }
}
