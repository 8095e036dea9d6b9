/*
 * Drives the app under Robolectric against the WalletBackend rule's backend to check pushes, the
 * Swrve SDK's in-app messages and conversations, and Crashlytics collection once the app has
 * started. A push enters through the service the manifest resolves for the Firebase messaging
 * action, and tapPush answers the alert dialog that push raises. The SDK tests register a campaign
 * or conversation text under an event name on SwrveSDK.getInstance() and then follow the activity
 * the app starts. Tests that let the SDK open an activity reset OoredooApplication.topActivity in
 * a finally block, so a later test does not see that activity.
 */
package qa.ooredoo.omm

import android.app.AlertDialog
import android.content.Intent
import android.content.SharedPreferences
import androidx.startup.InitializationProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.swrve.sdk.SwrveInAppMessageActivity
import com.swrve.sdk.SwrvePushManagerImp
import com.swrve.sdk.SwrveSDK
import com.swrve.sdk.conversations.ui.ConversationActivity
import backend.WalletBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import qa.ooredoo.omm.ui.promotions.PromotionsActivity
import qa.ooredoo.omm.ui.splashscreen.SplashScreenActivity
import qa.ooredoo.omm.ui.wallet.WalletActivity

/** Push messages, the messaging SDK's in-app messages and crash reporting, from the program's start. */
@RunWith(RobolectricTestRunner::class)
class MessagingTest {
    @get:Rule
    val backend = WalletBackend.Rule()

    @Test
    fun aPushWhileTheAppIsOpenGoesToTheMessagingSdkAndItsButtonOpensTheOfferItNames() {
        // What the system does before the Application starts (the manifest's startup provider, which
        // Robolectric does not create): the process lifecycle the Application observes.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "qa.ooredoo.omm.androidx-startup")
        backend.state().addCustomer("55123456", "1357", "ACTIVE", "500")
        val app = AppDriver()
        LoginFlow.logIn(app, backend.backend(), "55123456", "1357")
        // The first tap after the app's start only clears the new-session flag (NotificationDeeplinkAction);
        // the next push's tap opens the offer its spare1 names.
        tapPush(app, "s1")
        // The push manager records each bundle it processes, so the last entry belongs to this
        // tap; its _p value 42 shows the push reached the SDK.
        assertEquals("42", SwrvePushManagerImp.processed.last().getString("_p"))
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        tapPush(app, "s2")
        // Only the second tap starts an activity, so the next started intent is the offer
        // screen's.
        val opened = LoginFlow.nextStarted(app, 5)
        assertEquals(PromotionsActivity::class.java.name, opened.component?.className)
        // The offer id is the push's spare1 value, 2, passed on unchanged as promoId.
        assertEquals("2", opened.getStringExtra("promoId"))
        // The offer's screen shows the promotion the backend holds under that id.
        app.open(opened)
        assertTrue(app.screen(), app.waitUntil({ app.findText("Better rates on international transfers") != null }, 100, 15))
    }

    @Test
    fun anOfferTheBackendNoLongerHoldsShowsNoEndDate() {
        backend.state().addCustomer("55123456", "1357", "ACTIVE", "500")
        val app = AppDriver()
        LoginFlow.logIn(app, backend.backend(), "55123456", "1357")
        // A push's offer id that the backend no longer holds: the lookup is refused, and no epoch date shows.
        app.open(Intent(app.current(), PromotionsActivity::class.java).putExtra("promoId", "99"))
        // The request must have gone out before the screen is checked; otherwise the check would
        // pass only because nothing has loaded yet.
        assertTrue(app.waitUntil({ backend.state().calls.any { it.startsWith("/getIcbPromoById") } }, 100, 15))
        // The condition is always false, so the wait runs to its end, which gives the refused
        // answer time to reach the screen before the absence of an end date is checked.
        app.waitUntil({ false }, 100, 1)
        assertTrue(app.screen(), !app.screen().contains("Offer until"))
    }

    private fun tapPush(app: AppDriver, sid: String) {
        // The intent has the shape of a Firebase messaging event addressed to this package,
        // carrying the push id, session id, text, offer type and the offer id in spare1.
        val push = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
            .setPackage(RuntimeEnvironment.getApplication().packageName)
            .putExtra("_p", "42").putExtra("_sid", sid).putExtra("text", "A new offer")
            .putExtra("notifyType", "ICB_OFFER").putExtra("spare1", "2")
        // The manifest decides which service handles the messaging action, so the test builds
        // whatever class it names rather than a fixed one.
        val service = RuntimeEnvironment.getApplication().packageManager.resolveService(push, 0)
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildService(Class.forName(service.serviceInfo.name) as Class<FirebaseService>, push)
            .create().startCommand(0, 1)
        // The dialog shown before this push is kept so that the wait below can tell the new dialog
        // apart from an earlier push's dialog by identity, not by equality.
        val shown = ShadowAlertDialog.getLatestAlertDialog()
        app.waitUntil({ ShadowAlertDialog.getLatestAlertDialog() !== shown }, 100, 10)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("A new offer", shadowOf(dialog).message.toString())
        // Tapping the positive button is the user's answer to the push; the first and second calls
        // differ only in their session id.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun theStartSetsUpTheMessagingSdkAndAnEventItsCampaignNamesOpensTheInAppMessage() {
        val sdk = SwrveSDK.getInstance()
        // Push taps from the SDK open the app at the splash screen, so they pass through its
        // start-up.
        assertEquals(SplashScreenActivity::class.java, sdk.config.pushConfig.activityClass)
        // The campaign is keyed by the event the biometric enrolment raises; its text is what the
        // in-app message must show.
        sdk.campaigns["login.fingerprint_enabled"] = "Pay with a touch"
        backend.state().addCustomer("55123456", "1357", "ACTIVE", "500")
        val app = AppDriver()
        LoginFlow.enrollBiometrics(app, backend.backend(), "55123456", "1357")
        try {
            val message = app.follow(15)
            assertTrue(app.screen(), message is SwrveInAppMessageActivity && app.findText("Pay with a touch") != null)
            assertEquals(message, OoredooApplication.topActivity)
        } finally {
            // topActivity is shared by the whole process, so it is cleared here even when an
            // assertion fails.
            OoredooApplication.topActivity = null
        }
    }

    @Test
    fun aConversationOverTheWalletHasTheWalletReloadItsBalanceWhenItCloses() {
        val st = backend.state()
        st.addCustomer("55123456", "1357", "ACTIVE", "500")
        val friend = st.addCustomer("55998877", "1357", "ACTIVE", "100")
        val app = AppDriver()
        LoginFlow.toHome(app, backend.backend(), "55123456", "1357")
        // The balance text being filled shows that the home screen's first load has answered
        // before settling.
        app.waitUntil({ app.current().findViewById<android.widget.TextView>(R.id.tv_wallet_balance)?.text?.isNotEmpty() == true }, 100, 15)
        LoginFlow.homeSettled(app, backend.backend())
        // Registering the conversation after the home screen settles makes sure the wallet
        // screen's event, and not an earlier one, triggers it.
        SwrveSDK.getInstance().conversations["screen.wallet"] = "How was your last transfer?"
        // Earlier starts are cleared so that the next started intent is the wallet screen's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        app.click(R.id.wallet_balance_card)
        // The wallet stays open under the conversation it triggers: its controller pauses and resumes it.
        val wallet = Robolectric.buildActivity(WalletActivity::class.java, LoginFlow.nextStarted(app, 15)).setup()
        // The text is searched depth first through every descendant of the view, matching a
        // TextView's whole text exactly.
        fun has(v: android.view.View, text: String): Boolean = (v is android.widget.TextView && v.text.toString() == text) ||
            (v is android.view.ViewGroup && (0 until v.childCount).any { has(v.getChildAt(it), text) })
        fun shows(text: String) = app.waitUntil({ has(wallet.get().window.decorView, text) }, 100, 15)
        assertTrue(app.screen(), shows("500"))
        // Booking a 20.00 transfer from the friend while the wallet is open changes only the
        // backend, so the screen still shows 500 until the wallet reloads.
        st.book("P2P", friend, "55123456", java.math.BigDecimal("20.00"), java.math.BigDecimal.ZERO)
        // Pausing the wallet by hand stands for the conversation covering it, since this activity
        // controller is driven separately from the app.
        wallet.pause()
        try {
            val conversation = app.follow(15)
            assertTrue(app.screen(), conversation is ConversationActivity && app.findText("How was your last transfer?") != null)
            conversation.finish()
            wallet.resume()
            // 500 plus the 20.00 booked earlier gives 520, which appears only if the wallet
            // reloads its balance on resuming.
            assertTrue(st.calls.toString(), shows("520"))
        } finally {
            OoredooApplication.topActivity = null
        }
    }

    @Test
    fun theStartSwitchesCrashReportCollectionOn() {
        AppDriver().start(qa.ooredoo.omm.ui.splashscreen.SplashScreenActivity::class.java)
        // Collection state is read from the Crashlytics core after the splash screen has started.
        val collection = FirebaseCrashlytics.getInstance().core.dataCollection
        assertTrue(collection.isEnabled())
        // The default is false, so this passes only if the start wrote the flag into Crashlytics'
        // preferences as true.
        assertTrue((collection.preferences as SharedPreferences).getBoolean("firebase_crashlytics_collection_enabled", false))
    }
}
