/*
 * Runs the dispatcher classes end to end under Robolectric against the WalletBackend rule. Each
 * test seeds a customer and their stored items, signs in, calls a dispatcher, and checks both the
 * decoded reply and the items left in the backend. The helpers cover what every call needs: ready
 * attaches the connectivity check, request adds the common fields, and run blocks until a callback
 * fires.
 */
package app.usecase

import android.app.Application
import android.os.Looper
import app.factory.LoginApiRepoImpl
import app.factory.RecurringPaymentsApiRepoImpl
import app.factory.ScreenEventLogger
import app.factory.WorkerRemoteSource
import app.network.ApiRequestType
import app.network.NetworkClient
import app.util.ErrorUtil
import backend.WalletBackend
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import qa.ooredoo.omm.data.model.responsemodel.AddReferralResponse
import qa.ooredoo.omm.data.model.responsemodel.RecurringPaymentsModel
import qa.ooredoo.omm.domain.base.BaseApiUseCase
import rg.ConfigListener

/**
 * The recurring-payments and saved-payments dispatchers, as the More menu's screens call them, against
 * the backend stand-in with a customer signed in through the login dispatcher: the scheduled payments
 * come back by group and a stopped one is gone from the backend; a saved payment is deleted, and
 * deleting one that is not there comes back with the backend's not-found status.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecurringAndSavedPaymentsTest {
    @get:Rule
    val backend = WalletBackend.Rule()

    private val api by lazy { NetworkClient.apiService() }

    /**
     * Every dispatcher passes through here before use, so its connectivity check reads the
     * Robolectric application. It returns the same instance for chaining.
     */
    private fun <T : BaseApiUseCase> ready(useCase: T): T =
        useCase.apply { checkInternet = ConfigListener(RuntimeEnvironment.getApplication()) }

    /** What the request-map builders put in every request. */
    private fun request(vararg fields: Pair<String, Any>): HashMap<String, Any> =
        hashMapOf("origin" to "MAPP", "traceNo" to "device-1", "AuditData" to hashMapOf("deviceId" to "device-1"), *fields)

    /**
     * Returns whichever callback fires first: the decoded reply, Unit for a null success, or the
     * error model. It returns null only if 10 seconds pass with neither. Callers cast the result,
     * so an unexpected error shows up as a failed cast.
     */
    private fun run(useCase: BaseApiUseCase, map: HashMap<String, Any>, type: ApiRequestType): Any? {
        var reply: Any? = null
        useCase.execute(map, type) {
            // A null success is stored as Unit so the wait loop below still ends.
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

    /**
     * Logs in in two steps: CHECKCREDENTIAL with the number and MPIN, then LOGIN with the same
     * pair plus the OTP the backend holds for that number. The OTP is read only after the first
     * call has returned.
     */
    private fun signIn(msisdn: String, mpin: String) {
        val login = ready(LoginRequestHandler(ErrorUtil(), LoginApiRepoImpl(api), ScreenEventLogger()))
        run(login, request("identification" to msisdn, "credential" to mpin), ApiRequestType.CHECKCREDENTIAL)
        val otp = backend.state().otpFor(msisdn)
        run(login, request("identification" to msisdn, "credential" to mpin, "otp" to otp), ApiRequestType.LOGIN)
    }

    /**
     * One stored scheduled payment. Its group decides which list it is returned in; for example,
     * hala lands in halaPayments and internationalTopUp in internationalTopUp.
     */
    private fun schedule(id: String, group: String) = mutableMapOf(
        "id" to id, "billerId" to "HALA_TOPUP", "identification" to "55999888", "amount" to "2500", "payType" to "FIXED",
        "paymentDate" to "15", "paymentDay" to "15", "group" to group, "dateCreation" to "0")

    @Test
    fun scheduledPaymentsAreListedByGroupAndAStoppedOneIsGone() {
        val customer = backend.state().addCustomer("55123456", "1234", "ACTIVE", "500")
        customer.items("SCHEDULE").add(schedule("7001", "hala"))
        customer.items("SCHEDULE").add(schedule("7002", "internationalTopUp"))
        signIn("55123456", "1234")
        val useCase = ready(RecurringPaymentsUseCase(ErrorUtil(), RecurringPaymentsApiRepoImpl(api), ScreenEventLogger()))

        val list = run(useCase, request(), ApiRequestType.RECURRINGPAYMENTS) as RecurringPaymentsModel
        assertEquals(listOf("7001"), list.halaPayments.map { it.id })
        assertEquals(listOf("7002"), list.internationalTopUp.map { it.id })
        // No seeded schedule carries a third group, so shahryPayments comes back empty.
        assertTrue(list.shahryPayments.isEmpty())

        val stop = run(useCase, request("billPayId" to "7001"), ApiRequestType.DELETERECURRINGPAYMENT) as AddReferralResponse
        assertEquals("0", stop.status.code)
        // Stopping 7001 removes that entry from the customer's SCHEDULE items and leaves 7002.
        assertEquals(listOf("7002"), customer.items("SCHEDULE").map { it["id"] })
    }

    @Test
    fun aSavedPaymentIsDeletedAndAMissingOneReportsTheBackendStatus() {
        val customer = backend.state().addCustomer("55123456", "1234", "ACTIVE", "500")
        // The saved entry's key joins merchantId and thirdPartyId with a bar, and the delete
        // request names the same two fields.
        customer.items("SAVED").add(mutableMapOf("key" to "DPS|12345", "merchantId" to "DPS", "thirdPartyId" to "12345"))
        signIn("55123456", "1234")
        val useCase = ready(SavedPaymentsUseCase(ErrorUtil(), WorkerRemoteSource(api), ScreenEventLogger()))

        val deleted = run(useCase, request("merchantId" to "DPS", "thirdPartyId" to "12345"), ApiRequestType.DELETESAVEDPAYMENTS)
        assertEquals("0", (deleted as AddReferralResponse).status.code)
        assertTrue(customer.items("SAVED").isEmpty())

        val again = run(useCase, request("merchantId" to "DPS", "thirdPartyId" to "12345"), ApiRequestType.DELETESAVEDPAYMENTS)
        // The second delete finds nothing, yet it still arrives as an AddReferralResponse,
        // carrying status 20400 instead of 0.
        assertEquals("20400", (again as AddReferralResponse).status.code)
    }
}
