package qa.ooredoo.omm

import android.widget.TextView
import app.util.CommonUtils
import backend.WalletBackend
import io.talbevo.sdk.VerificationRequest
import io.talbevo.sdk.core.EnrollmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The identity-check (eKYC) jobs, each from the program's start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class EkycJobsTest {
    @get:Rule
    val backend = WalletBackend.Rule()

    /** The identity check is on, and the camera allowed. */
    @Before
    fun ekycOn() {
        backend.state().config["ekycEnabled"] = arrayOf("true")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
    }

    /** From the start: the number is refused with the login screen's offer to use the identity check ([offer]), which
     *  is tapped; returns the app at the screen the offer opens. */
    private fun tapTheRefusalsOffer(msisdn: String, offer: Int): AppDriver {
        val app = AppDriver()
        LoginFlow.toLogin(app)
        app.type(R.id.edt_mobile_no, msisdn)
        app.click(R.id.btn_submit_login)
        app.waitUntil({ app.current().findViewById<android.view.View>(R.id.btn_activate_wallet).visibility == android.view.View.VISIBLE }, 100, 10)
        assertEquals(app.current().getString(offer), app.textOf(R.id.btn_activate_wallet))
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        app.click(R.id.btn_activate_wallet)
        app.follow(10)
        return app
    }

    /** The video step: its terms ticked and Proceed tapped; then as [enrolmentAsksForTheScan]. */
    private fun proceedToTheScan(app: AppDriver, expected: String): Pair<android.app.Activity, android.content.Intent> {
        app.click(R.id.cb_tnc)
        app.click(R.id.btn_submit)
        return enrolmentAsksForTheScan(app, expected)
    }

    /** Waits for the enrolment the flow opens ("msisdn type idNumber" as [expected]); the SDK's enrolment screen then
     *  starts with its access token and asks for the document scan. Returns that screen and the scan's intent. */
    private fun enrolmentAsksForTheScan(app: AppDriver, expected: String): Pair<android.app.Activity, android.content.Intent> {
        app.waitUntil({ backend.state().enrollments.isNotEmpty() }, 100, 10)
        val e = backend.state().enrollments.values.single()
        assertEquals(expected, "${e["msisdn"]} ${e["type"]} ${e["idNumber"]}")
        val enrolment = app.followForResult(15)
        assertEquals(e["accessToken"], enrolment.intent.getParcelableExtra<VerificationRequest>("key_verification_request")!!.authorizationToken)
        var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        check(app.waitUntil({ shadowOf(enrolment).nextStartedActivityForResult?.also { started = it } != null }, 100, 15)) { app.screen() }
        val scan = started!!.intent
        assertEquals(EnrollmentActivity.SCANNER_ACTIVITY, scan.component?.className)
        return Pair(enrolment, scan)
    }

    /** The home's upgrade offer opens the identity check, whose first step opens an enrolment for the wallet's
     *  QID; with the camera allowed, the SDK's enrolment starts with its access token and scans the QID; the reviews
     *  show the ID's and the profile's data, completed with the address and security details; the submitted form
     *  makes the wallet full, and the confirmation leads to the MPIN, which stays. */
    @Test
    fun aMiniWalletIsUpgradedToAFullWallet() {
        val cu = backend.state().addCustomer("55123456", "1357", "ACTIVE", "100").apply {
            walletType = "MINI"; placeOfBirth = "Dukhan"; city = "2"; houseNumber = "56"; occupation = "2"; sourceOfIncome = "1"
            salaryRange = "1"; employerCategory = "2"; jobTitle = "Class teacher"; sponsorName = "Gulf Schools"; sponsorAddress = "West Bay, Doha"
        }
        val app = AppDriver()
        LoginFlow.toHome(app, backend.backend(), "55123456", "1357")
        app.waitUntil({ app.current().findViewById<TextView>(R.id.tv_wallet_balance)?.text?.isNotEmpty() == true }, 100, 15)
        LoginFlow.homeSettled(app, backend.backend()) // else the home's last request may take the area list's shared request map
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        app.tap("Upgrade now")
        assertEquals("EKYCActivity", app.followForResult(15).javaClass.simpleName)
        scanAndProceed(app, proceedToTheScan(app, "55123456 MIGRATE ${cu.qid}"), cu.qid)
        val id = nextStep<qa.ooredoo.omm.ui.ekyc.fragment.EKYCIdReviewFragment>(app).binding
        assertEquals("Test Dukhan Male Al Rayyan 56", "${id.etFirstName.text} ${id.etPlaceOfBirth.text} ${id.etGender.text} ${id.etCity.text} ${id.etHouseNumber.text}")
        typeInto(id.etZoneNumber, "12"); typeInto(id.etStreetNumber, "34"); typeInto(id.etPostalCode, "12345")
        assertTrue(app.waitUntil({ id.submitButton.isEnabled }, 100, 5))
        id.submitButton.performClick()
        val emp = nextStep<qa.ooredoo.omm.ui.ekyc.fragment.EKYCEmpReviewFragment>(app).binding
        assertEquals("Teacher Gulf Schools", "${emp.occupationInput.text} ${emp.sponsorNameInput.text}")
        app.pick(emp.securityQuestionInput, "Your first school?")
        typeInto(emp.securityAnswerInput, "Al Noor")
        assertTrue(app.waitUntil({ emp.submitButton.isEnabled }, 100, 5))
        emp.errorText.performClick() // submit
        confirmation(app, R.string.txt_wallet_migration_completed).binding.migrationTextView.performClick()
        val mpin = LoginFlow.nextStarted(app, 10)
        assertEquals("EnterMpinActivity 55123456", "${mpin.component?.className?.substringAfterLast('.')} ${mpin.getStringExtra("msisdn")}")
        assertEquals("FULL ACTIVE 1357", "${cu.walletType} ${cu.credentialStatus} ${cu.mpin}")
    }

    /** An inactive full wallet's number is refused with the offer to activate it, which opens the identity
     *  check once the QID is entered: its video step opens a reactivation enrolment for the QID, the SDK scans it, and
     *  the status step's Proceed asks whether to reset the MPIN; "Yes" activates the wallet with a temporary MPIN, the
     *  confirmation tells so and leads to the verification code. */
    @Test
    fun anInactiveWalletIsReactivatedByTheIdentityCheck() {
        val (app, cu, scan) = reactivationAsksForTheScan()
        scanAndProceed(app, scan, cu.qid)
        shadowOf(android.os.Looper.getMainLooper()).idle() // the sheet asking whether to reset the MPIN
        app.tap("Yes")
        val done = confirmation(app, R.string.txt_wallet_migration_activation_success_fw)
        assertEquals(app.current().getString(R.string.proceed), done.binding.actionButton.text.toString())
        done.binding.actionButton.performClick()
        val code = LoginFlow.nextStarted(app, 10)
        assertEquals("VerificationCodeActivity 55000013", "${code.component?.className?.substringAfterLast('.')} ${code.getStringExtra("msisdn")}")
        assertEquals("2 TEMP " + backend.state().otpFor("55000013"), "${cu.statusId} ${cu.credentialStatus} ${cu.mpin}")
    }

    /** A full wallet's forgotten MPIN is reset by the identity check: with eKYC on, the MPIN screen's "Forgot
     *  MPIN" opens the reset sheet, titled, whose eKYC button (and the complete-KYC sheet's Proceed) leads to the video step; that
     *  opens a reset enrolment for the number, whose ID the scan reads. The SDK's scan and face screens (the camera and
     *  the vendor's models, which stay out) answer with the results handed in, as in the SDK's EnrollmentTest; the
     *  status step sends the capture, and its Proceed resets the MPIN to a temporary one, whose code the verification
     *  step asks for. */
    @Test
    fun aFullWalletsForgottenMpinIsResetByTheIdentityCheck() {
        val cu = backend.state().addCustomer("55123456", "1357", "ACTIVE", "100")
        val app = AppDriver()
        LoginFlow.toLogin(app)
        fun settings() = backend.state().calls.count { it.contains("getConfigValue") }
        val before = settings()
        LoginFlow.enterMobileNumber(app, "55123456")
        app.waitUntil({ settings() > before && CommonUtils.eKycEnabled }, 100, 10) // the MPIN screen's eKYC setting has arrived
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        app.click(R.id.btn_forgot_mpin)
        assertEquals("EKYCActivity", app.follow(10).javaClass.simpleName)
        assertEquals(app.current().getString(R.string.txt_reset_mpin), app.textOf(R.id.tvResetMyMpin)) // the sheet's title
        app.tap(app.current().getString(R.string.txt_reset_with_ekyc))
        app.tap("Proceed") // the complete-KYC sheet of a QID full wallet
        scanAndProceed(app, proceedToTheScan(app, "55123456 RESET_MPIN "), cu.qid)
        val code = LoginFlow.nextStarted(app, 10)
        assertEquals("VerificationCodeActivity 55123456", "${code.component?.className?.substringAfterLast('.')} ${code.getStringExtra("msisdn")}")
        assertEquals("TEMP " + backend.state().otpFor("55123456"), "${cu.credentialStatus} ${cu.mpin}")
    }

    /** The SDK's scan (reading [qid] and the document's [more] data) and face screens ([scan] as
     *  [enrolmentAsksForTheScan] returns it) answer with the results handed in, as in the SDK's EnrollmentTest (their
     *  camera and vendor models stay out); the status step sends the capture and its Proceed is tapped. */
    private fun scanAndProceed(app: AppDriver, scan: Pair<android.app.Activity, android.content.Intent>, qid: String, vararg more: Pair<String, String>) {
        val status = scanned(app, scan, qid, *more)
        assertTrue(backend.state().calls.toString(), app.waitUntil({ status.binding.actionButton.isShown }, 100, 10))
        assertEquals(app.current().getString(R.string.proceed), status.binding.actionButton.text.toString())
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        status.binding.actionButton.performClick()
    }

    /** The SDK's scan and face screens answer as in [scanAndProceed]; returns the status step the capture goes to. */
    private fun scanned(app: AppDriver, scan: Pair<android.app.Activity, android.content.Intent>, qid: String, vararg more: Pair<String, String>):
            qa.ooredoo.omm.ui.ekyc.fragment.EKYCVideoStatusFragment {
        val enrolment = shadowOf(scan.first)
        enrolment.receiveResult(scan.second, android.app.Activity.RESULT_OK,
            android.content.Intent().putExtra("data", hashMapOf("documentNumber" to qid, *more)))
        enrolment.receiveResult(enrolment.nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, android.content.Intent())
        app.returnResult()
        return ekycStep(app)
    }

    /** From the start: an inactive full wallet's number is refused with the offer to activate it; the offer, the QID
     *  and the video step's Proceed open the reactivation enrolment, which asks for the scan. */
    private fun reactivationAsksForTheScan(): Triple<AppDriver, backend.State.Customer, Pair<android.app.Activity, android.content.Intent>> {
        val cu = backend.state().addCustomer("55000013", "1357", "ACTIVE", "0").apply { statusId = "1"; reasonId = "1" }
        val app = tapTheRefusalsOffer("55000013", R.string.txt_activate_my_wallet) // the QID step
        app.type(R.id.et_enter_qid, cu.qid)
        app.click(R.id.btn_submit_qid)
        app.follow(10)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        app.tap("Proceed") // the video-verification step opens the enrolment
        return Triple(app, cu, enrolmentAsksForTheScan(app, "55000013 INACTIVE ${cu.qid}"))
    }

    /** Keeping the MPIN: "Keep existing MPIN" activates the wallet without a new MPIN; the confirmation leads to
     *  the MPIN entry, and the MPIN stays. */
    @Test
    fun anInactiveWalletReactivatedWithoutAResetKeepsItsMpin() {
        val (app, cu, scan) = reactivationAsksForTheScan()
        scanAndProceed(app, scan, cu.qid)
        shadowOf(android.os.Looper.getMainLooper()).idle() // the sheet asking whether to reset the MPIN
        app.tap(app.current().getString(R.string.txt_retain_existing_pin))
        val done = confirmation(app, R.string.txt_wallet_migration_activation_success_fw)
        assertEquals("false", "${done.binding.actionButton.isShown}")
        done.binding.migrationTextView.performClick()
        val mpin = LoginFlow.nextStarted(app, 10)
        assertEquals("EnterMpinActivity 55000013", "${mpin.component?.className?.substringAfterLast('.')} ${mpin.getStringExtra("msisdn")}")
        assertEquals("2 ACTIVE 1357", "${cu.statusId} ${cu.credentialStatus} ${cu.mpin}")
    }

    /** The activation's scan: an ID other than the QID entered is refused; the status step tells that the verification failed
     *  and offers no Proceed but the retake, which goes back to the video step; the wallet stays inactive. */
    @Test
    fun aScannedIdOtherThanTheQidEnteredIsRefusedWithARetake() {
        val (app, cu, scan) = reactivationAsksForTheScan()
        val status = scanned(app, scan, "28499999999").binding
        assertTrue(app.waitUntil({ status.secondaryTextView.isShown }, 100, 10))
        assertEquals(app.current().getString(R.string.txt_video_verification_failed) + " false " + app.current().getString(R.string.txt_retake),
            "${status.titleView.text} ${status.actionButton.isShown} ${status.secondaryTextView.text}")
        status.secondaryTextView.performClick()
        nextStep<qa.ooredoo.omm.ui.ekyc.fragment.EKYCVideoVerificationFragment>(app)
        assertEquals("1", cu.statusId)
    }

    /** The activation's SDK session ending without its result: a scan the user quits (back, and yes) goes back to the video step; a face that
     *  does not match (the face step's FACE_RECOGNITION_FAILED) ends the session as failed, and the status step tells
     *  that the verification failed and offers only the retake; no capture is sent and the wallet stays inactive. */
    @Test
    fun aQuitScanGoesBackAndAFaceThatDoesNotMatchOffersTheRetake() {
        val (app, cu, scan) = reactivationAsksForTheScan()
        val scanner = org.robolectric.Robolectric.buildActivity(io.talbevo.sdk.scanner.view.ScannerActivity::class.java, scan.second).setup().get()
        scanner.onBackPressed() // the scan asks whether to quit: yes
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(scan.first).receiveResult(scan.second, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        app.returnResult()
        nextStep<qa.ooredoo.omm.ui.ekyc.fragment.EKYCVideoVerificationFragment>(app)
        app.tap("Proceed")
        val enrolment = shadowOf(app.followForResult(15))
        enrolment.receiveResult(enrolment.nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK,
            android.content.Intent().putExtra("data", hashMapOf("documentNumber" to cu.qid)))
        enrolment.receiveResult(enrolment.nextStartedActivityForResult.intent, android.app.Activity.RESULT_CANCELED,
            android.content.Intent().putExtra("key_error", io.talbevo.sdk.ReadingError.FACE_RECOGNITION_FAILED))
        app.returnResult()
        val status = ekycStep<qa.ooredoo.omm.ui.ekyc.fragment.EKYCVideoStatusFragment>(app).binding
        assertTrue(app.waitUntil({ status.secondaryTextView.isShown }, 100, 10))
        assertEquals(app.current().getString(R.string.txt_video_verification_failed) + " false",
            "${status.titleView.text} ${status.actionButton.isShown}")
        assertEquals("0 1", "${backend.state().calls.count { it.contains("captureId") }} ${cu.statusId}")
    }

    /** The document scan as the enrolment starts it: it opens on its help page, whose scan button finds the scanner's
     *  models not loaded (the vendor's models are not in the program), so the scan tells the code's "something went
     *  wrong" and ends; the enrolment ends as quit, and the identity check goes back to the video step. */
    @Test
    fun aScanWhoseModelsDidNotLoadSaysSoAndGoesBackToTheVideoStep() {
        val (app, _, scan) = reactivationAsksForTheScan()
        val scanner = org.robolectric.Robolectric.buildActivity(io.talbevo.sdk.scanner.view.ScannerActivity::class.java, scan.second).setup().get()
        assertTrue(app.waitUntil({ io.talbevo.sdk.ScannerModelLoader.status == io.talbevo.sdk.ScannerExecutorHelper.ScannerStatus.ERROR }, 100, 10))
        assertEquals(scanner.getString(R.string.uq_scan_help_page_title), scanner.findViewById<TextView>(R.id.title).text.toString())
        scanner.findViewById<android.widget.Button>(R.id.btnScan).performClick()
        assertEquals("${scanner.getString(R.string.uq_error_something_wrong)} true ${android.app.Activity.RESULT_CANCELED}",
            "${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()} ${scanner.isFinishing} ${shadowOf(scanner).resultCode}")
        shadowOf(scan.first).receiveResult(scan.second, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        app.returnResult()
        nextStep<qa.ooredoo.omm.ui.ekyc.fragment.EKYCVideoVerificationFragment>(app)
    }

    /** Waits for the identity check's confirmation, which must tell [message]. */
    private fun confirmation(app: AppDriver, message: Int): qa.ooredoo.omm.ui.ekyc.fragment.EKYCConfirmationFragment {
        val done = nextStep<qa.ooredoo.omm.ui.ekyc.fragment.EKYCConfirmationFragment>(app)
        app.waitUntil({ done.binding.statusTextView.text.isNotEmpty() }, 100, 5)
        assertEquals(app.current().getString(message), done.binding.statusTextView.text.toString())
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        return done
    }

    /** The identity check's current step (the eKYC screen's navigation host shows it). */
    private fun <T> ekycStep(app: AppDriver): T {
        val host = app.step<androidx.navigation.fragment.NavHostFragment>(R.id.nav_ekyc)
        @Suppress("UNCHECKED_CAST")
        return host.childFragmentManager.primaryNavigationFragment as T
    }

    /** A number without a wallet registers: in register mode its OTP opens the identity check, where "I have a
     *  QID" and the QID lead to the video step, which opens a registration enrolment for the QID; the SDK scans it, and
     *  the status step's Proceed opens the review of the data read, completed with the address, then the employment
     *  and security details; the submitted form creates the full wallet, whose confirmation leads to the code of its
     *  temporary MPIN. */
    @Test
    fun aNewNumberRegistersAFullWalletThroughTheIdentityCheck() {
        val app = AppDriver()
        LoginFlow.toLogin(app)
        app.click(R.id.tv_login_option) // register mode
        LoginFlow.enterMobileNumber(app, "55999999")
        app.type(R.id.edt_otp, backend.state().otpFor("55999999"))
        app.click(R.id.btn_submit_otp)
        assertEquals("EKYCActivity", app.follow(15).javaClass.simpleName)
        val choice = ekycStep<qa.ooredoo.omm.ui.ekyc.fragment.EKYCSelectIdFragment>(app).binding
        assertEquals(listOf(R.string.txt_i_have_qid, R.string.txt_i_dont_have_qid).map { app.current().getString(it) },
            listOf(choice.primaryButton.text.toString(), choice.secondaryButton.text.toString()))
        choice.primaryButton.performClick() // I have a QID
        shadowOf(android.os.Looper.getMainLooper()).idle()
        app.type(R.id.et_enter_qid, "28412345678")
        app.click(R.id.btn_next)
        scanAndProceed(app, proceedToTheScan(app, "55999999 REGISTRATION 28412345678"), "28412345678", "firstName" to "Amal",
            "lastName" to "Nasser", "dateOfBirth" to "631152000000", "qidExpiryDate" to "1893456000000", "nationality" to "QAT")
        val id = nextStep<qa.ooredoo.omm.ui.ekyc.fragment.EKYCIdReviewFragment>(app).binding
        assertEquals("Amal Nasser 55999999", "${id.etFirstName.text} ${id.etLastName.text} ${id.etMobileNumber.text}")
        typeInto(id.etPlaceOfBirth, "Dukhan")
        app.pick(id.etGender, "Female")
        app.pick(id.etCity, "Al Rayyan")
        typeInto(id.etZoneNumber, "12"); typeInto(id.etStreetNumber, "34"); typeInto(id.etHouseNumber, "56")
        id.etZoneNumber.setText(""); shadowOf(android.os.Looper.getMainLooper()).idle() // emptied once typed: required
        assertEquals(app.current().getString(R.string.txt_zone_number) + " " + app.current().getString(R.string.is_required), "${id.tilZoneNumber.error}")
        typeInto(id.etZoneNumber, "12")
        typeInto(id.etPostalCode, "12") // too short: the code's message, and the review does not go on
        assertEquals(app.current().getString(R.string.txt_postal_code) + " " + app.current().getString(R.string.is_invalid), "${id.tilPostalCode.error}")
        assertTrue(!id.submitButton.isEnabled)
        typeInto(id.etPostalCode, "12345")
        assertTrue(app.waitUntil({ id.submitButton.isEnabled }, 100, 5))
        id.submitButton.performClick()
        val emp = nextStep<qa.ooredoo.omm.ui.ekyc.fragment.EKYCEmpReviewFragment>(app).binding
        app.pick(emp.occupationInput, "Teacher")
        app.pick(emp.sourceOfIncomeInput, "Salary")
        app.pick(emp.salaryRangeInput, "Up to 5,000")
        app.pick(emp.employerCategoryInput, "Private sector")
        app.pick(emp.securityQuestionInput, "Your first school?")
        typeInto(emp.jobTitleInput, "Class teacher"); typeInto(emp.sponsorNameInput, "Gulf Schools")
        typeInto(emp.sponsorAddressInput, "West Bay, Doha"); typeInto(emp.securityAnswerInput, "Al Noor")
        assertTrue(app.waitUntil({ emp.submitButton.isEnabled }, 100, 5))
        emp.errorText.performClick() // submit
        confirmation(app, R.string.txt_registration_successful).binding.actionButton.performClick()
        val code = LoginFlow.nextStarted(app, 10)
        assertEquals("VerificationCodeActivity 55999999", "${code.component?.className?.substringAfterLast('.')} ${code.getStringExtra("msisdn")}")
        val cu = backend.state().customer("55999999")
        assertEquals("28412345678 Amal TEMP 2", "${cu.qid} ${cu.firstName} ${cu.credentialStatus} ${cu.kyc["OCCUPATION"]}") // Teacher
    }

    /** Types [text] into [field] key by key, as a person does (the form checks a new field from its second key). */
    private fun typeInto(field: android.widget.EditText, text: String) = text.indices.forEach {
        field.setText(text.substring(0, it + 1))
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** Waits for the identity check to show the step of type [T]. */
    private inline fun <reified T> nextStep(app: AppDriver): T {
        assertTrue(backend.state().calls.takeLast(5).toString(), app.waitUntil({ ekycStep<Any?>(app) is T }, 100, 15))
        return ekycStep(app)
    }

    /** A passport wallet suspended for its ID is refused with the offer to update to a QID, which opens the
     *  identity check on its ID-number step: the new QID leads to the video step, which opens a passport-to-QID
     *  enrolment for it; once the SDK has scanned it, the status step's Proceed moves the wallet to the QID, and the
     *  confirmation tells so and leads to the MPIN. */
    @Test
    fun aPassportWalletSwitchesToItsNewQid() {
        val cu = backend.state().addCustomer("55000014", "1357", "ACTIVE", "0").apply { idType = "PASSPORT"; statusId = "3"; reasonId = "32" }
        val app = tapTheRefusalsOffer("55000014", R.string.txt_update_to_qid)
        assertEquals("EKYCActivity", app.follow(10).javaClass.simpleName)
        app.type(R.id.et_enter_qid, "28412345679")
        app.click(R.id.btn_next)
        scanAndProceed(app, proceedToTheScan(app, "55000014 PASSPORT_TO_QID 28412345679"), "28412345679")
        confirmation(app, R.string.txt_passport_to_qid_migration_success).binding.migrationTextView.performClick()
        val mpin = LoginFlow.nextStarted(app, 10)
        assertEquals("EnterMpinActivity 55000014", "${mpin.component?.className?.substringAfterLast('.')} ${mpin.getStringExtra("msisdn")}")
        assertEquals("QID 28412345679 2", "${cu.idType} ${cu.qid} ${cu.statusId}")
    }
}
