/*
 * Drives ApiRequestHandler under Robolectric. Each test builds a fresh handler over the real
 * ApiService and calls execute with a callback block. It then pumps the main looper until the
 * callback has stored a value. The WalletBackend rule supplies the backend state, which each test
 * seeds before the call and inspects afterwards.
 */
package app.usecase

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import app.factory.RemoteApiHolder
import app.factory.ScreenEventLogger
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import qa.ooredoo.omm.data.model.ErrorModel
import qa.ooredoo.omm.data.model.ErrorStatus
import qa.ooredoo.omm.data.model.responsemodel.CommonSpareResponse
import rg.ConfigListener

/**
 * A use case sends the map a request-map builder makes to the backend stand-in through ApiService
 * and hands the decoded reply to onSuccess; with no network it reports INTERNET_CHECK and sends nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiRequestHandlerTest {
    @get:Rule
    val backend = WalletBackend.Rule()

    /**
     * Builds a new handler on each call and sets checkInternet to a ConfigListener on the test
     * application, so connectivity shadowed in a test is what the handler sees.
     */
    private fun useCase(): ApiRequestHandler {
        val app = RuntimeEnvironment.getApplication()
        return ApiRequestHandler(ErrorUtil(), RemoteApiHolder(NetworkClient.apiService()), ScreenEventLogger())
            .apply { checkInternet = ConfigListener(app) }
    }

    /**
     * Idles the main looper in 50 ms steps, with a 20 ms sleep for background work, until done()
     * holds or 10 seconds pass. On timeout it returns quietly, and the cast or assertion after it
     * fails instead.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun configValueFromTheBackendReachesOnSuccess() {
        backend.state().setConfig("ekycEnabled", "true")
        var reply: Any? = null
        useCase().execute(hashMapOf<String, Any>("origin" to "MAPP", "prefKey" to "ekycEnabled"), ApiRequestType.GETCONFIGVALUE) {
            onSuccess = { reply = it }
        }
        waitFor { reply != null }

        val config = reply as CommonSpareResponse
        assertEquals("0", config.status.code)
        assertEquals("true", config.spare1)
        // Each call is recorded as text ending in the operation and its result code, so this
        // proves getConfigValue was answered with 0.
        assertTrue(backend.state().calls.any { it.endsWith("getConfigValue -> 0") })
    }

    @Test
    fun withoutNetworkTheRequestFailsWithInternetCheckAndIsNotSent() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        var error: ErrorModel? = null
        useCase().execute(hashMapOf<String, Any>("origin" to "MAPP", "prefKey" to "ekycEnabled"), ApiRequestType.GETCONFIGVALUE) {
            onError = { error = it }
        }
        waitFor { error != null }

        assertEquals(ErrorStatus.INTERNET_CHECK, error?.errorStatus)
        // An empty call record shows the request never left the device once the active network was
        // null.
        assertTrue(backend.state().calls.isEmpty())
    }
}
