/*
 * Drives the app under Robolectric through sub-wallet creation, approval, switching off and
 * limits, domestic-worker salary payments and worker records, cash-in by SMS and by card, and
 * cash-out vouchers, checking what the screens show and what the backend rule's state records.
 * Each test first puts customers and their items into backend.state(), signs in through LoginFlow,
 * then works the screens through AppDriver. The step helper finds each screen's fragment by
 * waiting for it to be the activity's last fragment. The waiting helpers throw an AssertionError
 * carrying the screen text and the backend's calls, so a failure shows where a flow stopped. The
 * helpers that open a flow read customer "55123456", so home or an equal setup must run first.
 */
package qa.ooredoo.omm

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.GridView
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.util.CommonUtils
import backend.State
import backend.WalletBackend
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import qa.ooredoo.omm.ui.cashin.CashInFragment
import qa.ooredoo.omm.ui.cashin.CashInReviewFragment
import qa.ooredoo.omm.ui.cashout.CashOutEnterAmountFragment
import qa.ooredoo.omm.ui.cashout.CashOutOTPFragment
import qa.ooredoo.omm.ui.cashout.VoucherReviewFragment
import qa.ooredoo.omm.ui.cashout.VoucherStatusFragment
import qa.ooredoo.omm.ui.paysalary.PaySalaryAmountFragment
import qa.ooredoo.omm.ui.paysalary.PaySalaryFragment
import qa.ooredoo.omm.ui.paysalary.PaySalaryHistoryFragment
import qa.ooredoo.omm.ui.paysalary.PaySalaryMsisdnFragment
import qa.ooredoo.omm.ui.paysalary.PaySalaryOtpFragment
import qa.ooredoo.omm.ui.paysalary.PaySalaryQidFragment
import qa.ooredoo.omm.ui.paysalary.PaySalaryRemarksFragment
import qa.ooredoo.omm.ui.paysalary.PaySalaryReviewFragment
import qa.ooredoo.omm.ui.paysalary.PaySalaryScheduleFragment
import qa.ooredoo.omm.ui.paysalary.PaySalaryStatusFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalActivity
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalDetailsFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalListFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalTakeBackPicFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalTakeFrontPicFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalVerifyQidFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalViewBackPicFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalViewFrontPicFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecChildListFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecChildQIDFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecLimitFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecListFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecOTPFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecRelationshipListFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecReviewFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecStatusViewFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecSubmitFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecTakeBackPicFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecTakeFrontPicFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecViewBackPicFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecViewFrontPicFragment
import qa.ooredoo.omm.ui.valtetec.ValtetecChangeOwnershipFragment
import qa.ooredoo.omm.ui.valtetec.ValtetecDetailReviewFragment

/** The sub-wallet, domestic-worker salary, cash-in and cash-out jobs, from the program's start. */
@RunWith(RobolectricTestRunner::class)
class WalletJobsTest {
    /**
     * Tests reach the backend through this rule: state() to seed and inspect customers, items,
     * OTPs and calls, and backend() to sign in against.
     */
    @get:Rule
    val backend = WalletBackend.Rule()

    /**
     * Creates the signed-in customer "55123456" with the given balance, and optionally sets one
     * login flag to true, then signs in and waits for home to settle. The flow helpers and most
     * tests look this customer up by number, so this call comes before them.
     */
    private fun home(app: AppDriver, balance: String, flag: String? = null) {
        // The flag is set on the customer before the login, so the login's reply can already carry
        // it.
        backend.state().addCustomer("55123456", "1234", State.ACTIVE, balance).also { c -> flag?.let { c.loginFlags[it] = true } }
        LoginFlow.toHome(app, backend.backend(), "55123456", "1234")
        LoginFlow.homeSettled(app, backend.backend())
        // Drops the activities queued by the login and home screen, so a later nextStarted or
        // follow sees only what the test's own taps start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
    }

    /** The screen the program opens from the home screen's service, by the class name the home screen starts. */
    private fun openFromHome(app: AppDriver, className: String) =
        app.open(Intent().setClassName(RuntimeEnvironment.getApplication(), className))

    /** The screen a button of the home screen's wallet card (cash in, cash out) opens. */
    private fun fromWalletCard(app: AppDriver, button: Int): android.app.Activity {
        // The button is looked up on the current activity, which must be the home screen holding
        // the wallet card.
        app.click(button)
        // The activity returned is the one the click started; tests keep it to read what it starts
        // in turn, as with the SMS intent of the cash-in test.
        return app.follow(10)
    }

    /** Waits for the fragment of the type to be the current (or the given) activity's last one. */
    private inline fun <reified F : Fragment> step(app: AppDriver, screen: android.app.Activity = app.current()): F {
        // Holds the last fragment of type F seen during the wait, whether or not it was resumed.
        var found: F? = null
        // The reified type lets the safe cast test the real fragment class; the screen must be an
        // AppCompatActivity or the cast throws. The lambda records a match even when it is not yet
        // resumed.
        app.waitUntil({ ((screen as AppCompatActivity).supportFragmentManager.fragments.lastOrNull() as? F)?.also { found = it }?.isResumed == true }, 100, 15)
        // A fragment seen but never resumed is still returned when the wait ends; only when no
        // fragment of type F was ever the last one does this throw.
        return found ?: throw AssertionError("no ${F::class.java.simpleName}; screen shows:\n" + app.screen() + "\ncalls: " + backend.state().calls)
    }

    /** Taps a list's row as a finger would (the sub-wallet list reads touches, not clicks). */
    private fun tapRow(app: AppDriver, list: RecyclerView, position: Int) {
        // findViewHolderForAdapterPosition is null until the row is bound and laid out, so the
        // wait covers the adapter's data arriving.
        if (!app.waitUntil({ list.findViewHolderForAdapterPosition(position) != null }, 100, 10))
            throw AssertionError("no row $position of ${list.adapter?.itemCount}; screen shows:\n" + app.screen() + "\ncalls: " + backend.state().calls)
        // The row's view is read again after the wait, once its holder exists.
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        // The centre of the row in the list's own coordinates, since left and top are relative to
        // the parent list that receives the events; a row at left 0 and 400 wide gives x 200.
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        // Both events share one down time, which marks them as one gesture.
        val t = SystemClock.uptimeMillis()
        // A DOWN then an UP 50 ms later at the same point reads as a short tap, well under
        // Android's long-press timeout, so a touch listener treats it as a click rather than a
        // long press or a drag.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        // Runs what the touch posted to the main thread, such as the navigation to the row's
        // details.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The app's camera screen, just opened, is given the camera's picture. */
    private fun pictureFromAppCamera(app: AppDriver) {
        // The camera screen is the activity the previous tap started.
        val camera = app.follow(10)
        // The intent the camera screen started for a result; its request is answered below.
        val shot = shadowOf(camera).nextStartedActivityForResult.intent
        // Replies with RESULT_OK and an 8 by 8 bitmap in the "data" extra, where an image-capture
        // result with no output file carries its thumbnail.
        shadowOf(camera).receiveResult(shot, android.app.Activity.RESULT_OK, Intent().putExtra("data", android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)))
    }

    /** The device's camera app, with the permission granted, writes the photo to the file the app names. */
    private fun pictureFromDeviceCamera(app: AppDriver, host: android.app.Activity, take: () -> Unit) {
        // FileProvider keeps the roots it first read in a static cache for the process; each test's device has its
        // own files folder, so an earlier test's roots make the photo file's URI throw (inside the debounced tap)
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        // The camera permission is granted before the tap, so most runs start the capture straight
        // away; the request path below covers a screen that asks anyway.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        // A made-up component that exists only in this test's package manager.
        val cameraApp = android.content.ComponentName("device.camera", "device.camera.Capture")
        // Registers the component with an ACTION_IMAGE_CAPTURE filter; implicit intents passed to
        // startActivity match only filters that carry CATEGORY_DEFAULT, so the category is added.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(cameraApp)
            addIntentFilterForActivity(cameraApp, android.content.IntentFilter(android.provider.MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }
        // Runs the caller's tap, which starts the capture or asks for the permission.
        take()
        // the capture intent the app starts, once its click has run (other started activities are passed over)
        fun nextCapture(): Intent? {
            // Pops started-for-result intents one at a time; each one read is removed from the
            // queue.
            var next = shadowOf(host).nextStartedActivityForResult?.intent
            // Skips intents whose action is not a capture, so the result is the first capture or
            // null once the queue is empty; skipped intents are gone for later checks.
            while (next != null && next.action != android.provider.MediaStore.ACTION_IMAGE_CAPTURE) next = shadowOf(host).nextStartedActivityForResult?.intent
            return next
        }
        // Set inside the wait's lambda, so the capture found there is kept after the wait ends.
        var capture: Intent? = null
        // The wait ends on either outcome: a capture started, or a permission asked instead.
        app.waitUntil({ capture = nextCapture(); capture != null || shadowOf(host).lastRequestedPermission != null }, 100, 10)
        // Only when no capture started and a permission was requested is the request answered
        // here.
        if (capture == null) shadowOf(host).lastRequestedPermission?.let {
            // An IntArray of zeros answers each requested permission with PERMISSION_GRANTED,
            // whose value is 0; the wait after it looks for the capture the grant starts.
            host.onRequestPermissionsResult(it.requestCode, it.requestedPermissions, IntArray(it.requestedPermissions.size))
            app.waitUntil({ capture = nextCapture(); capture != null }, 100, 10)
        }
        // Names the permissions asked, so a failure tells a missing grant apart from a tap that
        // started nothing.
        if (capture == null) throw AssertionError("no camera started; asked ${shadowOf(host).lastRequestedPermission?.requestedPermissions?.toList()}; screen shows:\n" + app.screen())
        // Writes a real PNG to the path the app keeps in CommonUtils.currentPhotoPath, so whatever
        // reads that path finds an image.
        java.io.File(CommonUtils.currentPhotoPath).outputStream().use {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }
        // The reply has no data intent; the picture is in the file written above.
        shadowOf(host).receiveResult(capture, android.app.Activity.RESULT_OK, null)
    }

    /** What a list's laid-out rows show, one string a row: a field's hint and text, or the row's texts, in order. */
    private fun rowsOf(app: AppDriver, list: RecyclerView, count: Int): List<String> {
        // TextInputLayout is tested before ViewGroup because it is a ViewGroup too; flattening it
        // would repeat the text of its inner EditText. A layout with hint "Daily limit" and text
        // "300.00 QAR" gives exactly those two strings.
        fun texts(v: android.view.View): List<String> = when (v) {
            is com.google.android.material.textfield.TextInputLayout -> listOf(v.hint.toString(), v.editText?.text.toString())
            is android.widget.TextView -> listOf(v.text.toString())
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        // childCount counts the list's attached row views, not the adapter's items, so count is
        // the number of rows laid out; a mismatch reports both numbers.
        if (!app.waitUntil({ list.childCount == count }, 100, 10))
            throw AssertionError("${list.childCount} rows of ${list.adapter?.itemCount}; screen shows:\n" + app.screen())
        // One string per row, its texts joined by spaces in view order: a label "Relation with
        // owner" and a value "Son" give "Relation with owner Son".
        return (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString(" ") }
    }

    /** The parent's sub-wallet for his son's number (with these fields), and the sub-wallets screen opened from home. */
    private fun sonsSubWallet(app: AppDriver, fields: Map<String, String>): AppCompatActivity {
        // The parent is created and signed in first; the child's item below refers to the child's
        // customerId.
        home(app, "500")
        // The child's wallet is its own customer, with no balance.
        val kid = backend.state().addCustomer("55000001", "1111", State.ACTIVE, "0")
        // The child is linked by number and customerId; the given fields are added after the
        // defaults, so on a shared key the caller's value wins.
        backend.state().customer("55123456").items("SUBWALLET")
            .add((mapOf("msisdn" to "55000001", "id" to kid.customerId, "relation" to "Son", "active" to "true") + fields).toMutableMap())
        // Opens the list screen directly by class name and returns it as an AppCompatActivity,
        // since the tests press back on it.
        return openFromHome(app, "qa.ooredoo.omm.ui.valtetec.ValteTecListActivity") as AppCompatActivity
    }

    @Test
    fun turnsASubWalletOffFromItsDetails() {
        // Saved daily limit 300, monthly limit 1500.
        val app = AppDriver()
        sonsSubWallet(app, mapOf("limit" to "300", "monthlyLimit" to "1500"))
        val st = backend.state()
        val subWallets = st.customer("55123456").items("SUBWALLET")
        // The list's first row is the only sub-wallet the parent has.
        val list = step<ValteTecListFragment>(app)
        tapRow(app, list.binding.itemList, 0)
        val details = step<ValtetecDetailReviewFragment>(app)
        // The fourth of the four detail rows is the relation, with its label and the saved "Son".
        assertEquals("Relation with owner Son", rowsOf(app, details.binding.detailsRecycler, 4)[3])
        // Limits appear monthly first, grouped and with two decimals: 1500 becomes "1,500.00 QAR",
        // 300 becomes "300.00 QAR".
        assertEquals(listOf("Monthly limit 1,500.00 QAR", "Daily limit 300.00 QAR"), rowsOf(app, details.binding.limitsRecycler, 2))
        details.binding.btnValtetecConfirm.performClick()
        // The test holds the same item map the backend stores, so it sees the switch-off as soon
        // as the backend writes it.
        app.waitUntil({ subWallets[0]["active"] == "false" }, 100, 10)
        // The backend's calls are the assertion's message, so a failure shows what the confirm
        // sent.
        assertEquals(st.calls.toString(), "false", subWallets[0]["active"])
    }

    @Test
    fun theMoreTabsSubWalletTileOpensTheSubWalletsOnceTheAdditionalInfoIsIn() {
        // A parent with one sub-wallet for 55000001.
        val app = AppDriver()
        val st = backend.state()
        // The parent's typeId is set before the login; its meaning stays in the app and backend.
        st.addCustomer("55123456", "1234", State.ACTIVE, "500").typeId = "51"
        val kid = st.addCustomer("55000001", "1111", State.ACTIVE, "0")
        st.customer("55123456").items("SUBWALLET").add(mutableMapOf("msisdn" to "55000001", "id" to kid.customerId, "limit" to "300", "relation" to "Son", "active" to "true"))
        LoginFlow.toHome(app, backend.backend(), "55123456", "1234")
        LoginFlow.homeSettled(app, backend.backend())
        // Right after the login, the login's status 2 reads as held: the tap shows the refusal (for 5 s) and asks nothing.
        app.click(R.id.menuProfile)
        // The tile is waited for on the profile tab before it is tapped.
        app.waitUntil({ app.current().findViewById<android.view.View>(R.id.cl_valtetec)?.isShown == true }, 100, 15)
        // The call count before the tap, so the drop below leaves only what the tap itself asked.
        val calls = st.calls.size
        // The first tap on the tile, while the login's status still applies.
        app.click(R.id.cl_valtetec)
        // The refusal text is on screen.
        assertEquals(app.screen(), true, app.findText("Sub-wallets are not available for your wallet. Please call 100 for help.") != null)
        // An empty list proves the refused tap sent nothing to the backend.
        assertEquals(listOf<String>(), st.calls.drop(calls))
        // The tile's tap waits for the additional-info reply (1: not held), which the recipients tab asks.
        app.click(R.id.menuGroup)
        // The additional-info reply has arrived once its call is recorded.
        app.waitUntil({ st.calls.any { it.startsWith("/isAdditionalInfoRequired") } }, 100, 15)
        app.click(R.id.menuProfile)
        app.waitUntil({ app.current().findViewById<android.view.View>(R.id.cl_valtetec)?.isShown == true }, 100, 15)
        // Clears older queued activities, so nextStarted returns what the second tap starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        app.click(R.id.cl_valtetec)
        // The second tap, after that reply, starts the sub-wallet list.
        assertEquals(st.calls.toString(), "qa.ooredoo.omm.ui.valtetec.ValteTecListActivity", LoginFlow.nextStarted(app, 15).component?.className)
    }

    @Test
    fun createsASubWalletForANumberOnTheParentsAccount() {
        val app = AppDriver()
        // The signed-in parent.
        home(app, "500")
        val st = backend.state()
        val parent = st.customer("55123456")
        // An existing sub-wallet, so the list has a row besides the create entry.
        val kid = st.addCustomer("55000001", "1111", State.ACTIVE, "0")
        parent.items("SUBWALLET").add(mutableMapOf("msisdn" to "55000001", "id" to kid.customerId, "limit" to "300", "relation" to "Son", "active" to "true"))
        // A line on the parent's account: the number the child list offers for the new sub-wallet.
        parent.items("LINE").add(mutableMapOf("msisdn" to "55000003"))
        // The registry record for the QID typed below, which supplies the owner's name checked
        // later.
        st.addResident("28763400001", "Omar", "Saleh", "QAT")
        openFromHome(app, "qa.ooredoo.omm.ui.valtetec.ValteTecListActivity")
        step<ValteTecListFragment>(app).binding.tvCreateValtetec.performClick()
        // The creation activity; later steps name it, since the camera screens become the current
        // activity for a while.
        val create = app.follow(10)
        step<ValteTecChildListFragment>(app)
        app.waitUntil({ app.findText("55000003") != null }, 100, 10)
        app.tap("55000003")
        val relation = step<ValteTecRelationshipListFragment>(app)
        // The first relation row; the saved record below shows it is "Father".
        tapRow(app, relation.binding.recyclerList, 0)
        val qid = step<ValteTecChildQIDFragment>(app)
        qid.binding.qidInput.setText("28763400001")
        // The QID's Next is enabled only once the app accepts the typed number.
        app.waitUntil({ qid.binding.btnSubmitQid.isEnabled }, 100, 10)
        qid.binding.btnSubmitQid.performClick()
        // the front of the ID: the app's camera screen, given the camera's picture
        step<ValteTecTakeFrontPicFragment>(app).binding.actionButton.performClick()
        pictureFromAppCamera(app)
        // The front's view step is looked up on the creation activity, not on the camera screen
        // that was current.
        step<ValteTecViewFrontPicFragment>(app, create).binding.btnNext.performClick()
        // the back: the device's camera app
        pictureFromDeviceCamera(app, create) { step<ValteTecTakeBackPicFragment>(app, create).binding.btnTakePic.performClick() }
        step<ValteTecViewBackPicFragment>(app, create).binding.btnNext.performClick()
        // The limit step's Next with the sliders unchanged: the saved record shows 100 daily and
        // 1000 monthly.
        step<ValteTecLimitFragment>(app, create).binding.btnNext.performClick()
        step<ValteTecReviewFragment>(app, create).binding.btnValtetecConfirm.performClick()
        val otp = step<ValteTecOTPFragment>(app, create)
        // The code goes to the new sub-wallet's number, 55000003, not to the parent's.
        app.waitUntil({ st.otpFor("55000003") != null }, 100, 10)
        otp.binding.otpInput.setText(st.otpFor("55000003"))
        otp.binding.btnSubmitOtp.performClick()
        val submit = step<ValteTecSubmitFragment>(app, create)
        // Numbers are shown grouped: the mobile number as 4 and 4 digits, the QID as 4, 4 and 3,
        // and the limits with thousands grouping and two decimals.
        assertEquals(listOf("Mobile number 5500 0003", "Qatar ID 2876 3400 001", "Monthly limit 1,000.00 QAR", "Daily limit 100.00 QAR"),
            rowsOf(app, submit.binding.detailsRecycler, 4))
        // The saved record: relation "Father", daily limit 100, monthly 1000.
        assertEquals(st.calls.toString(), listOf("Father", "100", "1000"), parent.item("SUBWALLET", "msisdn", "55000003")?.let { listOf(it["relation"], it["limit"], it["monthlyLimit"]) })
        // The number's customer now has a sub-wallet type.
        assertEquals("SUB", st.customer("55000003").walletType)
        // the result's card opens the request's status: its details and both limits
        submit.binding.cardContainer.performClick()
        // The status step opened from the result's card.
        val status = step<ValteTecStatusViewFragment>(app, create)
        // the owner is the name the ID registry holds for the sub-wallet's QID
        assertEquals(listOf("Owner Omar  Saleh", "Relationship with owner Father"), rowsOf(app, status.binding.detailsRecycler, 4).drop(2))
        assertEquals(listOf("Monthly limit 1,000.00 QAR", "Daily limit 100.00 QAR"), rowsOf(app, status.binding.limitsRecycler, 2))
        // back from the status shows the result, and back from the result the first step (not the spent OTP step)
        (create as AppCompatActivity).onBackPressedDispatcher.onBackPressed()
        step<ValteTecSubmitFragment>(app, create)
        create.onBackPressedDispatcher.onBackPressed()
        // After the second back the stack holds only the first step; the OTP and the steps before
        // the result are no longer there.
        assertEquals(listOf(step<ValteTecChildListFragment>(app, create)), create.supportFragmentManager.fragments)
    }

    @Test
    fun backOnTheFirstStepOfASubWalletCreationLeavesIt() {
        val app = AppDriver()
        // The signed-in parent, with one line to offer for a sub-wallet.
        home(app, "500")
        backend.state().customer("55123456").items("LINE").add(mutableMapOf("msisdn" to "55000003"))
        openFromHome(app, "qa.ooredoo.omm.ui.valtetec.ValteTecListActivity")
        step<ValteTecListFragment>(app).binding.tvCreateValtetec.performClick()
        val create = app.follow(10) as AppCompatActivity
        // Waits for the first step before the back press.
        step<ValteTecChildListFragment>(app)
        create.onBackPressedDispatcher.onBackPressed()
        // Lets the back press run to the end before reading isFinishing.
        shadowOf(Looper.getMainLooper()).idle()
        // The fragments are the message, to show what the activity still held if it did not
        // finish.
        assertEquals(create.supportFragmentManager.fragments.toString(), true, create.isFinishing)
    }

    @Test
    fun changeOwnershipSendsTheCustomerToTheStoreLocator() {
        val app = AppDriver()
        home(app, "500")
        // Opened directly by class name.
        openFromHome(app, "qa.ooredoo.omm.ui.valtetec.ValtetecChangeOwnershipActivity")
        step<ValtetecChangeOwnershipFragment>(app).binding.btnValtetecConfirm.performClick()
        // The confirm starts the store locator.
        val stores = LoginFlow.nextStarted(app, 10)
        assertEquals("qa.ooredoo.omm.ui.ssm.SsmLocationsActivity", stores.component?.className)
        // The TYPE extra picks the store locations.
        assertEquals("TYPE_STORE", stores.getStringExtra("TYPE"))
    }

    @Test
    fun aParentRejectsAPendingSubWalletRequestAfterSigningIn() {
        val app = AppDriver()
        val st = backend.state()
        // Parent and asker are created before the login, so the login can see the pending request.
        val parent = st.addCustomer("55123456", "1234", State.ACTIVE, "500")
        // The asker's customerId is put in the request below.
        val asker = st.addCustomer("55000004", "4444", State.ACTIVE, "0")
        parent.items("SWREQUEST").add(mutableMapOf("requestId" to "9001", "msisdn" to "55000004", "customerId" to asker.customerId,
            "qid" to "28763400004", "name" to "Sara", "relation" to "Spouse", "status" to "PENDING"))
        // the pending request opens the approvals after the login
        val approvals = app.open(LoginFlow.logIn(app, backend.backend(), "55123456", "1234"))
        // The login opens the approvals, not the home screen.
        assertEquals(ValteTecApprovalActivity::class.java, approvals.javaClass)
        val list = step<ValteTecApprovalListFragment>(app)
        // Waits for the request's row to be bound before clicking it.
        if (!app.waitUntil({ list.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }, 100, 10))
            throw AssertionError("no request row; screen shows:\n" + app.screen() + "\ncalls: " + st.calls)
        list.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The details' Reject opens a confirmation sheet.
        step<ValteTecApprovalDetailsFragment>(app).binding.btnReject.performClick()
        // the confirmation sheet's Reject button
        fun reject(v: android.view.View): android.view.View? = if (v is android.widget.TextView && v.text.toString() == "Reject") v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { reject(g.getChildAt(it)) } }
        // Only the latest dialog's views are searched, so the details screen's own Reject button
        // is never picked.
        val sheet = { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.window?.decorView?.let { reject(it) } }
        if (!app.waitUntil({ sheet() != null }, 100, 10)) throw AssertionError("no sheet; screen shows:\n" + app.screen())
        sheet()!!.performClick()
        // The request's status in the shared map changes once the backend handles the reject.
        app.waitUntil({ parent.items("SWREQUEST")[0]["status"] != "PENDING" }, 100, 10)
        assertEquals(st.calls.toString(), "REJECTED", parent.items("SWREQUEST")[0]["status"])
        // the approvals start again and say so
        app.follow(10)
        assertEquals(app.screen(), true, app.waitUntil({ app.findText("The request has been rejected") != null }, 100, 10))
    }

    @Test
    fun aParentApprovesAPendingSubWalletRequestWithTheIdPhotos() {
        // Same request setup as the reject test.
        val app = AppDriver()
        val st = backend.state()
        val parent = st.addCustomer("55123456", "1234", State.ACTIVE, "500")
        val asker = st.addCustomer("55000004", "4444", State.ACTIVE, "0")
        parent.items("SWREQUEST").add(mutableMapOf("requestId" to "9001", "msisdn" to "55000004", "customerId" to asker.customerId,
            "qid" to "28763400004", "name" to "Sara", "relation" to "Spouse", "status" to "PENDING"))
        // The approvals the login opens; the camera helper needs this activity to read its started
        // intents.
        val approvals = app.open(LoginFlow.logIn(app, backend.backend(), "55123456", "1234"))
        val list = step<ValteTecApprovalListFragment>(app)
        if (!app.waitUntil({ list.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }, 100, 10))
            throw AssertionError("no request row; screen shows:\n" + app.screen() + "\ncalls: " + st.calls)
        list.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val details = step<ValteTecApprovalDetailsFragment>(app).binding
        // Button labels come from the string resources, so the check holds in any app language.
        assertEquals(listOf(R.string.accept, R.string.reject).map { app.current().getString(it) },
            listOf(details.btnAccept.text.toString(), details.btnReject.text.toString()))
        details.btnAccept.performClick()
        // The QID check's accept leads to the ID photos.
        step<ValteTecApprovalVerifyQidFragment>(app).binding.btnAccept.performClick()
        // both sides of the ID: the device's camera app
        pictureFromDeviceCamera(app, approvals) { step<ValteTecApprovalTakeFrontPicFragment>(app).binding.btnTakePic.performClick() }
        step<ValteTecApprovalViewFrontPicFragment>(app, approvals).binding.btnNext.performClick()
        // The back's photo the same way; each call registers the camera app and grants the
        // permission again.
        pictureFromDeviceCamera(app, approvals) { step<ValteTecApprovalTakeBackPicFragment>(app, approvals).binding.btnTakePic.performClick() }
        step<ValteTecApprovalViewBackPicFragment>(app, approvals).binding.btnNext.performClick()
        // The review step is shared with sub-wallet creation.
        step<ValteTecReviewFragment>(app, approvals).binding.btnValtetecConfirm.performClick()
        app.waitUntil({ parent.items("SWREQUEST")[0]["status"] != "PENDING" }, 100, 10)
        // Calls and screen text are the message, so a failure shows what the confirm sent and what
        // was left on screen.
        assertEquals(st.calls.toString() + "\n" + app.screen(), "APPROVED", parent.items("SWREQUEST")[0]["status"])
        // The asker's wallet becomes a sub-wallet.
        assertEquals("SUB", asker.walletType)
        // the result replaces the review and its header
        assertEquals(app.screen(), true, app.waitUntil({ app.findText("Sub-wallet created") != null }, 100, 10))
        // The review's header no longer shows once the result replaces it.
        assertEquals(app.screen(), null, app.findText("Review sub-wallet"))
    }

    /** A parent with Sara's pending sub-wallet request signs in: the approvals the login opens. */
    private fun approvalsOfSarasRequest(app: AppDriver): AppCompatActivity {
        // The asker is created first, so its customerId is at hand for the request.
        val st = backend.state()
        val asker = st.addCustomer("55000004", "4444", State.ACTIVE, "0")
        // The parent and its single pending request, id 9001.
        st.addCustomer("55123456", "1234", State.ACTIVE, "500").items("SWREQUEST").add(mutableMapOf("requestId" to "9001",
            "msisdn" to "55000004", "customerId" to asker.customerId, "qid" to "28763400004", "name" to "Sara", "relation" to "Spouse", "status" to "PENDING"))
        // Returned as an AppCompatActivity, since the tests press back on it and read its
        // fragments.
        return app.open(LoginFlow.logIn(app, backend.backend(), "55123456", "1234")) as AppCompatActivity
    }

    @Test
    fun backFromTheIdCheckShowsTheRequestAgainAndOnlyIt() {
        val app = AppDriver()
        val approvals = approvalsOfSarasRequest(app)
        // Waits for the list before opening the request.
        val list = step<ValteTecApprovalListFragment>(app)
        app.waitUntil({ list.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }, 100, 10)
        list.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        step<ValteTecApprovalDetailsFragment>(app).binding.btnAccept.performClick()
        // Waits for the QID check before pressing back.
        step<ValteTecApprovalVerifyQidFragment>(app)
        approvals.onBackPressedDispatcher.onBackPressed()
        // Back leads from the QID check to the request's details.
        val details = step<ValteTecApprovalDetailsFragment>(app)
        // The fragment manager holds the details and no other fragment, so back left no QID check
        // or list fragment behind.
        assertEquals(listOf(details), approvals.supportFragmentManager.fragments)
    }

    @Test
    fun backOnTheRequestListLeavesTheApprovalsForHome() {
        val app = AppDriver()
        val approvals = approvalsOfSarasRequest(app)
        // Waits for the list, the approvals' first step.
        step<ValteTecApprovalListFragment>(app)
        approvals.onBackPressedDispatcher.onBackPressed()
        // Lets the back press finish before its effects are read.
        shadowOf(Looper.getMainLooper()).idle()
        // The fragments are the message, showing what remained if the activity stays open.
        assertEquals(approvals.supportFragmentManager.fragments.toString(), true, approvals.isFinishing)
        // Leaving the approvals starts the home screen.
        assertEquals("qa.ooredoo.omm.ui.dashboard.MainActivity", shadowOf(approvals).nextStartedActivity?.component?.className)
    }

    @Test
    fun changesASubWalletsLimitsFromItsDetails() {
        val app = AppDriver()
        // A sub-wallet with a daily limit of 100 and no monthly limit saved.
        sonsSubWallet(app, mapOf("limit" to "100"))
        val st = backend.state()
        val subWallets = st.customer("55123456").items("SUBWALLET")
        tapRow(app, step<ValteTecListFragment>(app).binding.itemList, 0)
        // The details' edit opens the limits step.
        step<ValtetecDetailReviewFragment>(app).binding.tvValtetecEdit3.performClick()
        val limits = step<ValteTecLimitFragment>(app)
        // the sliders take the user's hand once their opening animation has run
        app.waitUntil({ limits.binding.sliderLimit.stepSize == 100f && limits.binding.sliderMax.stepSize == 100f }, 100, 10)
        // Values are set on the sliders directly: monthly 1500, then daily 200.
        limits.binding.sliderMax.value = 1500f
        limits.binding.sliderLimit.value = 200f
        // The confirm waits for the app to accept the new values.
        app.waitUntil({ limits.binding.btnValtetecConfirmLimit.isEnabled }, 100, 10)
        limits.binding.btnValtetecConfirmLimit.performClick()
        // Waits on the stored map until the daily limit changes from its saved 100.
        app.waitUntil({ subWallets[0]["limit"] != "100" }, 100, 10)
        // The limits are saved as plain integral text: "200" and "1500".
        assertEquals(st.calls.toString(), "200", subWallets[0]["limit"])
        assertEquals("1500", subWallets[0]["monthlyLimit"])
    }

    @Test
    fun backFromASubWalletsLimitsGoesToItsDetailsAndThenToTheSubWallets() {
        val app = AppDriver()
        val subWallets = sonsSubWallet(app, mapOf("limit" to "100"))
        tapRow(app, step<ValteTecListFragment>(app).binding.itemList, 0)
        step<ValtetecDetailReviewFragment>(app).binding.tvValtetecEdit3.performClick()
        step<ValteTecLimitFragment>(app)
        subWallets.onBackPressedDispatcher.onBackPressed()
        step<ValtetecDetailReviewFragment>(app)
        subWallets.onBackPressedDispatcher.onBackPressed()
        step<ValteTecListFragment>(app)
        // After two back presses the sub-wallet list is showing and its activity has not finished.
        assertEquals(false, subWallets.isFinishing)
    }

    @Test
    fun aSavedDailyLimitAboveTheServersDailyLimitStaysWithinTheDailySlider() {
        val app = AppDriver()
        // The signed-in parent.
        home(app, "500")
        val kid = backend.state().addCustomer("55000001", "1111", State.ACTIVE, "0")
        // the limits reply's daily most (the parent's daily limit, 20,000.00) reads as 200 on this screen
        backend.state().customer("55123456").items("SUBWALLET").add(mutableMapOf("msisdn" to "55000001", "id" to kid.customerId, "limit" to "300", "monthlyLimit" to "1500", "relation" to "Son", "active" to "true"))
        // The list holds one sub-wallet, with daily 300 and monthly 1500 saved.
        openFromHome(app, "qa.ooredoo.omm.ui.valtetec.ValteTecListActivity")
        tapRow(app, step<ValteTecListFragment>(app).binding.itemList, 0)
        step<ValtetecDetailReviewFragment>(app).binding.tvValtetecEdit3.performClick()
        // The limits step for the sub-wallet with the saved daily 300.
        val limits = step<ValteTecLimitFragment>(app)
        // Waits until both sliders have their step size of 100 before reading them.
        app.waitUntil({ limits.binding.sliderLimit.stepSize == 100f && limits.binding.sliderMax.stepSize == 100f }, 100, 10)
        // a slider whose value is above its top throws when drawn
        assertEquals(listOf(1500f, 200f, 100f), limits.binding.run { listOf(sliderMax.value, sliderLimit.valueTo, sliderLimit.value) })
    }

    @Test
    fun asksForACashInBySmsAndRefusesAnAmountOverTheLimit() {
        val app = AppDriver()
        // Balance 100.
        home(app, "100")
        // The largest transaction amount the backend reports, read by the amount step as 5000.
        backend.state().maxTxnAmount = java.math.BigDecimal("5000.00")
        // the device's messaging app
        val sms = android.content.ComponentName("device.sms", "device.sms.Compose")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(sms)
            // Matches the SENDTO intent by its "smsto" scheme and the default category that
            // startActivity adds.
            addIntentFilterForActivity(sms, android.content.IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("smsto") })
        }
        // The cash-in screen; the SMS intent is read from it later.
        val cashIn = fromWalletCard(app, R.id.btn_home_cash_in)
        val amount = step<CashInFragment>(app)
        // the most allowed comes with the screen's limits reply; an amount typed before it is not checked
        app.waitUntil({ amount.maxAmount == 5000L }, 100, 10)
        // the amount step's limit line: that most allowed
        assertEquals("Deposit limit 5000", amount.binding.textFive.text.toString())
        // 6000 is over the 5000 limit.
        amount.binding.amountInput.setText("6000")
        app.waitUntil({ amount.binding.buttonAction.isEnabled }, 100, 10)
        amount.binding.buttonAction.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The over-limit message replaces the step's first text line.
        assertEquals("The amount is over your allowed limit", amount.binding.textOne.text.toString())
        // The button is off after the refusal.
        assertEquals(false, amount.binding.buttonAction.isEnabled)
        // a new amount, typed after the message is read (a tap within two seconds of the last is dropped)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        amount.binding.amountInput.setText("250")
        // The new amount turns the button back on.
        assertEquals(true, app.waitUntil({ amount.binding.buttonAction.isEnabled }, 100, 10))
        amount.binding.buttonAction.performClick()
        // Runs what the tap posted, including starting the messaging app.
        shadowOf(Looper.getMainLooper()).idle()
        // The SMS intent is the next activity started from the cash-in screen.
        val sent = shadowOf(cashIn).nextStartedActivity ?: throw AssertionError("no SMS; screen shows:\n" + app.screen())
        // The recipient as an smsto URI.
        assertEquals("smsto:55555", sent.dataString)
        // The body is "OMM", the sender's number and the amount, separated by spaces.
        assertEquals("OMM 55123456 250", sent.getStringExtra("sms_body"))
    }

    /** Taps the text on the sheet shown over the screen (the screen's own list may show the same text). */
    private fun tapOnSheet(app: AppDriver, text: String) {
        // Depth-first search for the first TextView whose text is exactly the wanted one.
        fun find(v: android.view.View): android.view.View? = if (v is android.widget.TextView && v.text.toString() == text) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Only a dialog that is showing counts; a dismissed one can still be the latest.
        val onSheet = { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { find(it) } }
        // Calls are in the message, since a sheet often follows a backend reply.
        if (!app.waitUntil({ onSheet() != null }, 100, 10)) throw AssertionError("no $text on a sheet; screen shows:\n" + app.screen() + "\ncalls: " + backend.state().calls)
        var view = onSheet()!!
        // Climbs from the TextView to its nearest clickable ancestor, as a row's label usually
        // takes no clicks itself; the climb stops at the root view when nothing is clickable.
        while (!view.isClickable && view.parent is android.view.View) view = view.parent as android.view.View
        view.performClick()
        // Runs what the click posted before the caller continues.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A registered domestic worker, and the home menu's salary service tapped as a finger would. */
    private fun openPaySalaries(app: AppDriver, scheduleDate: String = ""): PaySalaryFragment {
        // A registered worker with a salary of 1500; an empty scheduleDate by default, or the
        // caller's epoch millis.
        backend.state().customer("55123456").items("DW").add(mutableMapOf("id" to "7001", "msisdn" to "55000002", "name" to "Maria Santos",
            "idNumber" to "28412345679", "amount" to "1500", "scheduleDate" to scheduleDate, "registered" to "true"))
        // The home screen must be current here.
        tapPaySalaries(app)
        // The salary screens, started from the home screen.
        app.follow(10)
        return step<PaySalaryFragment>(app)
    }

    /** The home menu's salary service, tapped as a finger would. */
    private fun tapPaySalaries(app: AppDriver) {
        // the home menu's services come with the home screen's replies
        if (!app.waitUntil({ app.findText("Pay salaries") != null }, 100, 15)) throw AssertionError("no Pay salaries; screen shows:\n" + app.screen())
        // The services grid on the current home screen.
        val grid = app.current().findViewById<GridView>(R.id.grid_view)
        val cell = app.findText("Pay salaries")!!
        // The position comes from the cell's view, since the services' order depends on the home
        // screen's replies; the grid's item listener receives that position.
        grid.performItemClick(cell, grid.getPositionForView(cell), 0)
    }

    @Test
    fun showsAWorkersSalariesOfTheLastTwoYearsAYearAtATime() {
        val app = AppDriver()
        // Balance 2000.
        home(app, "2000")
        val st = backend.state()
        // Three past salaries: 20, 400 and 800 days old.
        for ((amount, daysAgo) in listOf("1500" to 20, "1400" to 400, "1300" to 800))
            // The beneficiary name the worker's sheet and history match on.
            st.addPastPayment("DW_SALARY", "55123456", "55000002", amount, daysAgo).benfName = "Maria Santos"
        // The history link opens a sheet of workers.
        openPaySalaries(app).binding.viewHistoryText.performClick()
        tapOnSheet(app, "Maria Santos")
        val history = step<PaySalaryHistoryFragment>(app)
        // the last twelve months; their end in view asks for the twelve before, where the two years end
        val rows = { history.salaryHistory.map { (it as qa.ooredoo.omm.data.model.responsemodel.DwSalaryHistory).txnAmount } }
        // Waits for more than one row and for the second row to be laid out.
        app.waitUntil({ rows().size > 1 && history.binding.recyclerView.findViewHolderForAdapterPosition(1) != null }, 100, 10)
        // Two seconds on the main looper let the load for the earlier twelve months finish.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        // Only the 20- and 400-day salaries show; at 800 days the third is past two years, which
        // is 730 days.
        assertEquals(st.calls.toString() + "\n" + app.screen(), listOf(1500f, 1400f), rows())
        // Exactly two history requests: the first twelve months, then the twelve before; no third.
        assertEquals(2, st.calls.count { it.startsWith("/dwSalary/salaryHistory") })
    }

    /** The worker's salary picked on the list, its amount and remarks typed, and the remarks' Next tapped. */
    private fun payMariasSalary(app: AppDriver) {
        // Pay opens a sheet of the workers to pay.
        openPaySalaries(app).binding.payButton.performClick()
        tapOnSheet(app, "Maria Santos")
        val amount = step<PaySalaryAmountFragment>(app)
        // The amount the worker's record holds.
        amount.binding.etSalaryAmount.setText("1500")
        app.waitUntil({ amount.binding.btnNext.isEnabled }, 100, 10)
        amount.binding.btnNext.performClick()
        val remarks = step<PaySalaryRemarksFragment>(app)
        // Remarks, checked later on the status step.
        remarks.binding.etRemarks.setText("April salary")
        app.waitUntil({ remarks.binding.btnNext.isEnabled }, 100, 10)
        // The remarks' Next is where the payment goes on when no OTP is asked.
        remarks.binding.btnNext.performClick()
    }

    @Test
    fun paysADomesticWorkersSalaryFromTheHomeScreen() {
        val app = AppDriver()
        // Balance 2000.
        home(app, "2000")
        val st = backend.state()
        payMariasSalary(app)
        // the stand-in asks no OTP for this payment, so the remarks step authorises it
        app.waitUntil({ st.history("55123456").isNotEmpty() }, 100, 10)
        // 2000 less the 1500 salary leaves 500.00.
        assertEquals(st.calls.toString(), "500.00", st.customer("55123456").balance.toPlainString())
        // The first history entry is the salary.
        assertEquals("1500.00", st.history("55123456")[0].amount.toPlainString())
        // the status step shows the payment: paid, to the worker, the amount and the remarks
        val status = step<qa.ooredoo.omm.ui.paysalary.PaySalaryStatusFragment>(app).binding
        // The name is filled once the status step has its data.
        app.waitUntil({ status.fullNameText.text.isNotEmpty() }, 100, 10)
        // Title, status, worker's name and remarks, in that order; the title is read from its
        // string resource.
        assertEquals(app.screen(), listOf(app.current().getString(R.string.pay_salary_payment_status_title_paid), "Paid", "Maria Santos", "April salary"),
            listOf(status.statusTitleText, status.statusText, status.fullNameText, status.remarksText).map { it.text.toString() })
        // The paid group shows for a paid salary.
        assertEquals(android.view.View.VISIBLE, status.paidGroup.visibility)
    }

    @Test
    fun aSalaryThatNeedsAnOtpIsPaidWithTheCodeSent() {
        val app = AppDriver()
        home(app, "2000")
        val st = backend.state()
        // The flag is set after the login, before the salary flow starts.
        st.customer("55123456").loginFlags["otpDWSalaryRequired"] = true
        payMariasSalary(app)
        val otp = step<PaySalaryOtpFragment>(app).binding
        app.waitUntil({ st.otpFor("55123456") != null }, 100, 10)
        // Nothing is paid before the code is sent back.
        assertEquals(true, st.history("55123456").isEmpty())
        // The code the backend issued for the payer's number.
        otp.etPaySalaryOtp.setText(st.otpFor("55123456"))
        app.waitUntil({ otp.btnNext.isEnabled }, 100, 10)
        otp.btnNext.performClick()
        app.waitUntil({ st.history("55123456").isNotEmpty() }, 100, 10)
        // The payment goes through with the code: 2000 less 1500 leaves 500.00.
        assertEquals(st.calls.toString(), "500.00", st.customer("55123456").balance.toPlainString())
    }

    @Test
    fun editsADomesticWorkersSalaryFromTheWorkerList() {
        val app = AppDriver()
        // Balance 2000.
        home(app, "2000")
        // The parent's worker list, read again after the save.
        val worker = backend.state().customer("55123456").items("DW")
        // The schedule date is ten days ahead in epoch millis: 10 × 86,400,000 ms.
        openPaySalaries(app, (System.currentTimeMillis() + 10 * 86_400_000L).toString())
        // the worker's row opens the worker's details, whose salary edit opens the amount and schedule steps
        app.waitUntil({ app.findText("Maria Santos") != null }, 100, 10)
        app.tap("Maria Santos")
        // The details' edit.
        val edit = step<PaySalaryReviewFragment>(app).binding.tvSalaryDetailsEdit
        // The edit is visible for this worker.
        assertEquals(android.view.View.VISIBLE, edit.visibility)
        edit.performClick()
        val amount = step<PaySalaryAmountFragment>(app)
        // The new salary.
        amount.binding.etSalaryAmount.setText("1800")
        app.waitUntil({ amount.binding.btnNext.isEnabled }, 100, 10)
        amount.binding.btnNext.performClick()
        val schedule = step<PaySalaryScheduleFragment>(app)
        // The schedule step's Next turns on with the saved schedule, without new input.
        app.waitUntil({ schedule.binding.btnNext.isEnabled }, 100, 10)
        schedule.binding.btnNext.performClick()
        step<PaySalaryReviewFragment>(app)
        // The save item in the review step's toolbar menu.
        val save = app.current().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.findItem(R.id.txt_save)
        assertEquals(app.screen(), true, app.waitUntil({ save.isVisible }, 100, 10))
        // Clicks the item through the activity's menu handling, as a tap on it would.
        shadowOf(app.current()).clickMenuItem(R.id.txt_save)
        // Waits until the stored amount differs from 1500.
        app.waitUntil({ worker[0]["amount"]!!.toDouble() != 1500.0 }, 100, 10)
        // The amount is compared as a number, so "1800" and "1800.00" both pass.
        assertEquals(backend.state().calls.toString(), 1800.0, worker[0]["amount"]!!.toDouble(), 0.0)
    }

    /** The salary service's add-worker path up to the worker's ID step: his number typed, the QID picked on the sheet. */
    private fun toWorkerIdStep(app: AppDriver, msisdn: String): app.databinding.PaySalaryQidBinding {
        // with no worker yet, the salary service offers to add one
        tapPaySalaries(app)
        // The add label is read from its string resource.
        val addWorker = app.current().getString(R.string.pay_salary_add_domestic_worker_label)
        if (!app.waitUntil({ app.findText(addWorker) != null }, 100, 10)) throw AssertionError("no $addWorker; screen shows:\n" + app.screen())
        app.tap(addWorker)
        // The add-worker screens, started from the salary service.
        app.follow(10)
        // the number step: Next on once 8 digits are typed, then the ID-type sheet
        val number = step<PaySalaryMsisdnFragment>(app).binding
        // Next is off before a number is typed.
        assertEquals(false, number.fabBack.isEnabled)
        number.inputField.setText(msisdn)
        // Next turns on with eight digits.
        app.waitUntil({ number.fabBack.isEnabled }, 100, 10)
        number.fabBack.performClick()
        // The ID-type sheet's QID entry, by its string resource.
        tapOnSheet(app, app.current().getString(R.string.txt_qid))
        return step<PaySalaryQidFragment>(app).binding
    }

    @Test
    fun addsARegisteredDomesticWorkerWithAPaySchedule() {
        val app = AppDriver()
        // Balance 2000.
        home(app, "2000")
        val st = backend.state()
        // The worker's number belongs to a customer whose QID is the one typed below.
        st.addCustomer("55000002", "2222", State.ACTIVE, "0").qid = "28412345679"
        val qid = toWorkerIdStep(app, "55000002")
        qid.qidInput.setText("28412345679")
        // Next turns on once the QID is accepted for the number.
        app.waitUntil({ qid.nextButton.isEnabled }, 100, 10)
        qid.nextButton.performClick()
        val amount = step<PaySalaryAmountFragment>(app)
        amount.binding.etSalaryAmount.setText("1200")
        app.waitUntil({ amount.binding.btnNext.isEnabled }, 100, 10)
        amount.binding.btnNext.performClick()
        // the pay day, then the first date offered for it
        val schedule = step<PaySalaryScheduleFragment>(app)
        // Next is off until a day and a start date are given.
        assertEquals(false, schedule.binding.btnNext.isEnabled)
        // The pay day, typed into the schedule's first field.
        schedule.binding.fromCurrencyInput.setText("15")
        // The first start date the step offers for that day.
        schedule.binding.toCurrencyInput.setText(schedule.startDateList[0])
        app.waitUntil({ schedule.binding.btnNext.isEnabled }, 100, 10)
        schedule.binding.btnNext.performClick()
        step<PaySalaryReviewFragment>(app).binding.btnPaySalaryConfirm.performClick()
        val workers = st.customer("55123456").items("DW")
        // Reads the list while holding st's monitor.
        app.waitUntil({ synchronized(st) { workers.isNotEmpty() } }, 100, 10)
        // The worker is stored with the number typed.
        assertEquals(st.calls.toString() + "\n" + app.screen(), "55000002", workers[0]["msisdn"])
        // The salary is compared as a number.
        assertEquals(1200.0, workers[0]["amount"]!!.toDouble(), 0.0)
    }

    @Test
    fun addsAWorkerWhoseNumberHasNoWalletWithTheOtpTheAccountAsksFor() {
        val app = AppDriver()
        // The parent's login carries the flag that makes adding a worker ask for an OTP.
        home(app, "2000", "otpDwRegnRequired")
        val st = backend.state()
        // A number with no customer behind it.
        val qid = toWorkerIdStep(app, "55000009")
        qid.qidInput.setText("28412345679")
        app.waitUntil({ qid.nextButton.isEnabled }, 100, 10)
        qid.nextButton.performClick()
        // no amount or schedule for a worker with no wallet: the review asks for the OTP, which adds him
        step<PaySalaryReviewFragment>(app).binding.btnPaySalaryConfirm.performClick()
        val otp = step<PaySalaryOtpFragment>(app).binding
        // The code goes to the parent's number.
        app.waitUntil({ st.otpFor("55123456") != null }, 100, 10)
        otp.etPaySalaryOtp.setText(st.otpFor("55123456"))
        app.waitUntil({ otp.btnNext.isEnabled }, 100, 10)
        otp.btnNext.performClick()
        val workers = st.customer("55123456").items("DW")
        app.waitUntil({ synchronized(st) { workers.isNotEmpty() } }, 100, 10)
        // The worker is stored with the number and marked as not registered.
        assertEquals(st.calls.toString() + "\n" + app.screen(), listOf("55000009", "false"), listOf(workers[0]["msisdn"], workers[0]["registered"]))
        // the add's reply opens the status step, which tells of a worker with no wallet
        val told = step<PaySalaryStatusFragment>(app).binding.nonRegisteredStatusText
        // Waits until the line is filled.
        app.waitUntil({ told.text.isNotEmpty() }, 100, 10)
        // The resource string with an empty argument gives the text the line should show.
        assertEquals(app.current().getString(R.string.txt_non_registered_dw_added_status, ""), told.text.toString())
    }

    @Test
    fun refusesAWorkersIdThatIsNotHisNumbersId() {
        val app = AppDriver()
        // Balance 2000.
        home(app, "2000")
        // The number's customer has this QID.
        backend.state().addCustomer("55000002", "2222", State.ACTIVE, "0").qid = "28412345679"
        val qid = toWorkerIdStep(app, "55000002")
        // Differs from the stored QID in the last digit.
        qid.qidInput.setText("28412345670")
        // The error shows without a tap on Next.
        app.waitUntil({ qid.errorText.text.isNotEmpty() }, 100, 10)
        assertEquals(backend.state().calls.toString(), "The ID does not match the mobile number", qid.errorText.text.toString())
        // A mismatched ID keeps Next off.
        assertEquals(false, qid.nextButton.isEnabled)
    }

    @Test
    fun deletesADomesticWorkerFromTheWorkerList() {
        val app = AppDriver()
        home(app, "2000")
        val st = backend.state()
        // The list the backend stores; the delete empties it.
        val workers = st.customer("55123456").items("DW")
        openPaySalaries(app)
        // the worker's row opens the worker's details; back from them, the list still shows the worker
        app.waitUntil({ app.findText("Maria Santos") != null }, 100, 10)
        app.tap("Maria Santos")
        step<PaySalaryReviewFragment>(app)
        // Back from the details goes to the worker list.
        app.current().onBackPressed()
        step<PaySalaryFragment>(app)
        // The worker is still listed after the back press.
        assertEquals(app.screen(), true, app.waitUntil({ app.findText("Maria Santos") != null }, 100, 10))
        // the details' delete asks first
        app.tap("Maria Santos")
        // The details' delete.
        val delete = step<PaySalaryReviewFragment>(app).binding.btnPaySalaryDelete
        assertEquals(android.view.View.VISIBLE, delete.visibility)
        delete.performClick()
        // The sheet's confirming Delete; tapOnSheet skips the list's own text.
        tapOnSheet(app, "Delete")
        // Waits, holding st's monitor, until the worker is gone.
        app.waitUntil({ synchronized(st) { workers.isEmpty() } }, 100, 10)
        assertEquals(st.calls.toString(), 0, synchronized(st) { workers.size })
        // back on the worker list, which says the worker is deleted
        step<PaySalaryFragment>(app)
        assertEquals(app.screen(), true, app.waitUntil({ app.findText("The domestic worker has been deleted") != null }, 100, 10))
    }

    @Test
    fun topsUpTheWalletWithADebitCardOnTheGatewaysPage() {
        val app = AppDriver()
        // Balance 100.
        home(app, "100")
        val st = backend.state()
        fromWalletCard(app, R.id.btn_home_cash_in)
        val amount = step<CashInFragment>(app)
        amount.binding.amountInput.setText("250")
        // The amount step's Next, which is not the SMS button.
        app.waitUntil({ amount.binding.buttonNext.isEnabled }, 100, 10)
        amount.binding.buttonNext.performClick()
        val review = step<CashInReviewFragment>(app)
        // The review's button reads the confirm label.
        assertEquals(app.current().getString(R.string.btn_confirm), review.binding.btnVoucherSubmit.text.toString())
        review.binding.btnVoucherSubmit.performClick()
        // The payment page's address, passed to the web screen in its "webUrl" extra.
        val page = LoginFlow.nextStarted(app, 10).getStringExtra("webUrl")!!
        // the web view's page: its card form, submitted as the browser would
        val pay = URL(page.substringBefore("?")).openConnection() as HttpURLConnection
        pay.requestMethod = "POST"
        pay.doOutput = true
        // The page's query goes as the form body, with a card number added.
        pay.outputStream.use { it.write("${page.substringAfter("?")}&cardNumber=4111111111111111".toByteArray()) }
        // The gateway accepts the post.
        assertEquals(st.calls.toString(), 200, pay.responseCode)
        // 100 plus the 250 topped up makes 350.00.
        assertEquals("350.00", st.customer("55123456").balance.toPlainString())
    }

    /** A cash-out voucher made from the vouchers screen the wallet card opens (amount, review, OTP): its status step. */
    private fun createVoucher(app: AppDriver, amountText: String): VoucherStatusFragment {
        val st = backend.state()
        // The vouchers screen.
        fromWalletCard(app, R.id.btn_home_cash_out)
        app.click(R.id.fab_create_voucher)
        // The voucher creation screens.
        app.follow(10)
        val amount = step<CashOutEnterAmountFragment>(app)
        // the limit line: what is left of the daily limit (20,000), as the limit reply gives it
        app.waitUntil({ amount.binding.tvLimitInfo.text.toString() == "Withdraw limit 20000" }, 100, 10)
        assertEquals("Withdraw limit 20000", amount.binding.tvLimitInfo.text.toString())
        // a voucher is for whole hundreds: 150 is not taken
        amount.binding.amountInput.setText("150")
        // 150 is not a whole hundred, so the button stays off.
        assertEquals(false, amount.binding.actionButton.isEnabled)
        // The caller's amount, a whole hundred.
        amount.binding.amountInput.setText(amountText)
        app.waitUntil({ amount.binding.actionButton.isEnabled }, 100, 10)
        amount.binding.actionButton.performClick()
        // the review's Edit goes back to the amount
        step<VoucherReviewFragment>(app)
        // The review's Edit returns to the amount step.
        app.tap("Edit")
        step<CashOutEnterAmountFragment>(app)
        // The amount is typed again before going on.
        amount.binding.amountInput.setText(amountText)
        app.waitUntil({ amount.binding.actionButton.isEnabled }, 100, 10)
        amount.binding.actionButton.performClick()
        val review = step<VoucherReviewFragment>(app)
        // the review shows what will be paid: the total, then the amount and the fee
        val paid = listOf("101.00", "100.00", "1.00")
        app.waitUntil({ paid.all { app.findText(it) != null } }, 100, 10)
        // Lists the values found, so a failure names those missing.
        assertEquals(app.screen(), paid, paid.filter { app.findText(it) != null })
        review.binding.actionButton.performClick()
        val otp = step<CashOutOTPFragment>(app)
        // The code is sent to the customer's own number.
        app.waitUntil({ st.otpFor("55123456") != null }, 100, 10)
        otp.binding.otpInput.setText(st.otpFor("55123456"))
        // The title shows the number as +974 followed by 4 and 4 digits.
        assertEquals("We sent a code to +974 5512 3456", otp.binding.titleText.text.toString())
        otp.binding.btnNext.performClick()
        val status = step<VoucherStatusFragment>(app)
        // the status shows the voucher's code (its serial number) and amount, and its cancel label
        val shown = listOf(st.customer("55123456").items("VOUCHER")[0]["serial"]!!, "QAR 100.00", "Cancel voucher")
        app.waitUntil({ shown.all { app.findText(it) != null } }, 100, 10)
        assertEquals(app.screen(), shown, shown.filter { app.findText(it) != null })
        // Returned so tests can use the status step's other actions.
        return status
    }

    /** The voucher amount typed, then selected and typed over: 10,000 becomes 200, which can be taken. */
    @Test
    fun aTypedVoucherAmountIsTypedOver() {
        val app = AppDriver()
        // Balance 500.
        home(app, "500")
        fromWalletCard(app, R.id.btn_home_cash_out)
        app.click(R.id.fab_create_voucher)
        app.follow(10)
        val amount = step<CashOutEnterAmountFragment>(app)
        // The first amount typed.
        amount.binding.amountInput.setText("10000")
        // Replaces the whole text in one edit, as a selection typed over would.
        amount.binding.amountInput.text.replace(0, amount.binding.amountInput.length(), "200")
        assertEquals("200", amount.binding.amountInput.text.toString())
        // 200 is a whole hundred and is accepted.
        assertEquals(true, amount.binding.actionButton.isEnabled)
    }

    @Test
    fun createsACashOutVoucherAndCancelsIt() {
        val app = AppDriver()
        // Balance 500.
        home(app, "500")
        val st = backend.state()
        createVoucher(app, "100")
        // 500 less 100 and the 1.00 fee leaves 399.00.
        assertEquals("399.00", st.customer("55123456").balance.toPlainString())
        // the status's cancel label, then the confirming sheet's button
        app.tap("Cancel voucher")
        // The sheet's button has the same label; tapOnSheet picks the sheet's one.
        tapOnSheet(app, "Cancel voucher")
        // Status "3" follows the cancel, as the expired and cancelled rows below also use.
        app.waitUntil({ st.customer("55123456").items("VOUCHER")[0]["status"] == "3" }, 100, 15)
        assertEquals(st.calls.toString(), "3", st.customer("55123456").items("VOUCHER")[0]["status"])
    }

    @Test
    fun resendsAVouchersCodeFromItsStatus() {
        val app = AppDriver()
        // Balance 500.
        home(app, "500")
        val st = backend.state()
        val customer = st.customer("55123456")
        // The resend link on the status step.
        createVoucher(app, "100").binding.tvResendVoucher.performClick()
        // The voucher's code, which the resent message must contain.
        val code = customer.items("VOUCHER")[0]["code"]!!
        // Waits until a notification to the customer contains the code.
        app.waitUntil({ customer.notifications.any { it.message.contains(code) } }, 100, 10)
        assertEquals(st.calls.toString(), true, customer.notifications.any { it.message.contains(code) })
        // the resent code's reply closes the voucher screens for the home screen
        assertEquals("qa.ooredoo.omm.ui.dashboard.MainActivity", LoginFlow.nextStarted(app, 10).component?.className)
    }

    @Test
    fun listsTheActiveAndThePreviousVouchers() {
        val app = AppDriver()
        // Balance 500.
        home(app, "500")
        val vouchers = backend.state().customer("55123456").items("VOUCHER")
        // Three vouchers with statuses "1", "3" and "2"; each code ends with its status, so the
        // codes differ.
        for ((serial, status) in listOf("8001" to "1", "8002" to "3", "8003" to "2"))
            vouchers.add(mutableMapOf("serial" to serial, "code" to "1234567$status", "amount" to "100", "txnId" to serial, "status" to status,
                "created" to System.currentTimeMillis().toString()))
        val screen = fromWalletCard(app, R.id.btn_home_cash_out)
        // The vouchers screen's binding, holding the active list and the previous list.
        val list = (screen as qa.ooredoo.omm.ui.cashout.CashOutActivity).binding as app.databinding.FabRecyclerBinding
        // Waits for the previous list's adapter, set once the vouchers reply arrives.
        app.waitUntil({ list.listView.adapter != null }, 100, 10)
        // One active voucher in the upper list.
        assertEquals(backend.state().calls.toString(), 1, list.recyclerView.adapter?.itemCount)
        // The two others in the previous list.
        assertEquals(2, list.listView.adapter?.itemCount)
        // the rows show: the active voucher pending, the previous ones cancelled and expired
        val shown = listOf("Pending", "Cancelled on", "Expired on")
        app.waitUntil({ shown.all { app.findText(it) != null } }, 100, 10)
        // Lists the texts found, so a failure names the missing ones.
        assertEquals(app.screen(), shown, shown.filter { app.findText(it) != null })
    }
}
