/*
 * Drives the mobile-number login screen: it reads the saved country from shared preferences,
 * restores the number after a wrong-MPIN or blocked-logout return, and wires the submit, help,
 * register toggle and country picker controls. A submit stores msisdn and hands off to
 * LoginSubmitAction. The view model then posts to enrollResult or loginResult, whose observers
 * open the eKYC MPIN, MPIN entry, QID dialog or forgot-OTP screens with bundles carrying the OTP,
 * QID, transaction id and number. Sign-in versus register mode lives in isRegistration and the
 * shared AppState flag, which is read once during setup before AppState is reset. Country picks
 * come back through countryCodeLauncher.
 */
package qa.ooredoo.omm.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import androidx.lifecycle.ViewModelProvider
import app.databinding.LoginBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.common.SpacingTextWatcher
import qa.ooredoo.omm.ui.ekyc.AppState
import qa.ooredoo.omm.data.model.responsemodel.EnrollResponse
import qa.ooredoo.omm.data.model.responsemodel.ValidateMsisdnResponse
import app.util.AnalyticsEvent
import app.util.CommonUtils
import app.util.FeedbackHelper

class LoginActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * True when the screen offers registration instead of sign-in; it is set from
     * AppState.isRegisterFlow during setup, flipped by tvLoginOption, and drawn by
     * updateRegisterTexts.
     */
    var isRegistration = false
    /**
     * Filled in setupViews from preferences, falling back to string resources when the saved value
     * is empty, and later overwritten by countryCodeHandler.
     */
    lateinit var countryCode: String
    lateinit var countryIsdCode: String
    /**
     * Assigned only when submit is tapped with text in the field; the result observers read it, so
     * they rely on a submit having happened first.
     */
    lateinit var msisdn: String

    override fun getLayoutId(): Int = R.layout.activity_login

    // Create the ViewModel instance
    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this, viewModelFactory)[LoginViewModel2::class.java]
    }

    override fun setupViews() {

        val binding = binding as LoginBinding

        // Submit starts disabled; the restore branches below enable it only when the restored
        // number has at least 8 characters.
        CommonUtils.setButtonEnabledState(binding.btnSubmitLogin, false)

        // An empty default is the signal that no country was saved, which the checks just below
        // replace with resource values.
        countryCode =
            (viewModel as LoginViewModel2).sharedPref.preferences.getString("g_loginCountry", "")!!
        countryIsdCode =
            (viewModel as LoginViewModel2).sharedPref.preferences.getString("g_loginIsdCode", "")!!

        if (countryCode == "") {
            countryCode = getString(R.string.qat)
        }

        if (countryIsdCode == "") {
            countryIsdCode = getString(R.string.country_code)
        }

        val editTextWatcher = SpacingTextWatcher(binding.edtMobileNo)
        binding.edtMobileNo.addTextChangedListener(editTextWatcher)

        // setMpinWrongFlow is a one-shot global flag: it refills the saved number, shows the
        // twice-wrong temporary MPIN message, and is then cleared so a later setup does not repeat
        // the banner.
        if (CommonUtils.setMpinWrongFlow) {
            // Get the saved msisdn from shared preferences
            val savedMsisdn =
                (viewModel as LoginViewModel2).sharedPref.getString("g_loginMsisdn")!!
            binding.edtMobileNo.text = Editable.Factory.getInstance().newEditable(savedMsisdn)
            val uiErrorModel = UiErrorModel(
                getString(R.string.err_msg_temp_mpin_twice_wrong),
                SnackbarType.RED_BAR
            )
            FeedbackHelper.showSnackbar(
                findViewById(android.R.id.content),
                uiErrorModel.message!!,
                uiErrorModel.snackbarType,
                {},
                0,
                false
            )
            CommonUtils.setMpinWrongFlow = false

            // Example: a restored 8-character number enables submit, while a 7-character one
            // leaves it disabled.
            if (binding.edtMobileNo.text.length >= 8) {
                CommonUtils.setButtonEnabledState(binding.btnSubmitLogin, true)
            }
        }

        // Restores the number the same way but without a snackbar, and clears its flag after use.
        if (CommonUtils.blockPopUpLogout) {

            // Get the saved msisdn from shared preferences
            val savedMsisdn =
                (viewModel as LoginViewModel2).sharedPref.getString("g_loginMsisdn")!!
            binding.edtMobileNo.text = Editable.Factory.getInstance().newEditable(savedMsisdn)
            CommonUtils.blockPopUpLogout = false

            if (binding.edtMobileNo.text.length >= 8) {
                CommonUtils.setButtonEnabledState(binding.btnSubmitLogin, true)
            }
        }

        // AppState is read before reset() is called below, so the register choice carried into
        // this screen is captured first.
        if (AppState.isRegisterFlow) {
            isRegistration = true
            updateRegisterTexts()
        }

        AppState.reset()

        //To Set cursor in edtMobileNo at last
        binding.edtMobileNo.setSelection(binding.edtMobileNo.text.toString().length)
        // A country code missing from isdCodeMap falls back to the QA flag.
        binding.countryFlag.setCountryCode(
            CommonUtils.isdCodeMap[countryCode]
                ?: "QA"
        )

        binding.edtMobileNo
            .addTextChangedListener(LoginMsisdnWatcher(this))

        // The 2000 ms debounce drops repeated taps, and an empty field does nothing; otherwise the
        // text is stored in msisdn before LoginSubmitAction runs, which the result observers
        // depend on.
        setDebouncedClickListener(binding.btnSubmitLogin, 2000L) {
            if (
                binding.edtMobileNo.text.isNotEmpty()
            ) {
                msisdn = binding.edtMobileNo.text.toString()
                LoginSubmitAction(this@LoginActivity).invoke()
            }
        }

        binding.edtMobileNo.setOnEditorActionListener(LoginImeDoneListener(10, this))

        // The spinner and the flag open the same country search, and the picked values come back
        // through countryCodeHandler.
        setDebouncedClickListener(binding.countrySpinner, 2000L) {
            countryCodeLauncher.launch(
                LoginNavigation.intentFor(this@LoginActivity, LoginNavigation.SEARCH_LOGIN_COUNTRY)
            )
        }

        binding.countryFlag.setOnClickListener {
            countryCodeLauncher.launch(
                LoginNavigation.intentFor(this@LoginActivity, LoginNavigation.SEARCH_LOGIN_COUNTRY)
            )
        }

        binding.ivClear.setOnClickListener { binding.edtMobileNo.setText("") }

        setDebouncedClickListener(binding.btnNeedHelp, 2000L) {
            openBottomSheet(LoginOptionsBottomSheet(), "LoginOptionsBottomSheet")
        }

        setDebouncedClickListener(binding.tvNeedHelp, 2000L) {
            openBottomSheet(LoginOptionsBottomSheet(), "LoginOptionsBottomSheet")
        }

        // Toggles the mode: the shared AppState flag and isRegistration are both set to the new
        // value before the labels are redrawn.
        setDebouncedClickListener(binding.tvLoginOption, 2000L) {
            AppState.isRegisterFlow = !isRegistration
            isRegistration = !isRegistration
            updateRegisterTexts()
        }

        setDebouncedClickListener(binding.btnActivateWallet, 2000L) {
            ActivityLauncher.start(this@LoginActivity, destinationClass = QidScanDialog::class.java)
        }

        val loginViewModel = viewModel as LoginViewModel2

        // Each value is either an EnrollResponse, passed to EnrollSuccessHandler2, or an
        // EkycOtpResult whose OTP, transaction id and QID open EkycMpinActivity; any other type
        // fails the cast.
        loginViewModel.enrollResult.observe(this) { data ->
            // Biometrics switched off for a temporary MPIN: the verification code comes next.
            if (data is EnrollResponse) {
                EnrollSuccessHandler2(this@LoginActivity).invoke(data)
                return@observe
            }
            val enrollResponse = data as EkycOtpResult

            // toString() on a null field gives the text "null" rather than a null extra.
            val otp = enrollResponse.otp.toString()
            val txnID = enrollResponse.transactionId.toString()
            val qid = enrollResponse.qid.toString()

            ActivityLauncher.start(
                this@LoginActivity,
                destinationClass = EkycMpinActivity::class.java,
                extras = Bundle().apply {
                    putString("OTP", otp)
                    putString("QID", qid)
                    putString("txnID", txnID)
                    putString(Constants.msisdn, msisdn)
                }
            )
        }
        // Observe login result
        loginViewModel.loginResult.observe(this) {
            // The number check's answer (see LoginSubmitAction) is routed by ValidateMsisdnHandler.
            if (it is ValidateMsisdnResponse) {
                ValidateMsisdnHandler(this, loginViewModel).invoke(it)
                return@observe
            }
            // Destructuring takes components 1, 2, 6 and 7 of LoginFlowResult: the status, the
            // payload, the reset QID and the reset transaction id.
            val (result, data, _, _, _, resetQid, resetTxnId) = it as LoginFlowResult
            // The status is compared with Status names as strings; a status matching no branch
            // does nothing.
            when (result) {
                // RESET sends the payload as the OTP, with an empty forgotmpin marker, to
                // EnterMpinActivity; every branch disables submit before the next screen starts.
                Status.RESET.toString() -> {

                    // Create a Bundle to pass multiple values
                    val bundle = Bundle().apply {
                        putString("OTP", data.toString())
                        putString("QID", resetQid.toString())
                        putString("txnID", resetTxnId.toString())
                        putString("forgotmpin", "")
                        putString(Constants.msisdn, msisdn)
                    }
                    CommonUtils.setButtonEnabledState(binding.btnSubmitLogin, false)
                    ActivityLauncher.start(this@LoginActivity, destinationClass = EnterMpinActivity::class.java, leftToRight = true, extras = bundle)
                }
                Status.EKYC_VALIDATE_MSISDN.toString() -> {
                    // Create a Bundle to pass multiple values
                    val bundle = Bundle().apply {
                        putString(Constants.msisdn, msisdn)
                    }
                    CommonUtils.setButtonEnabledState(binding.btnSubmitLogin, false)

                    ActivityLauncher.start(this@LoginActivity, destinationClass = EkycQidDialog::class.java, leftToRight = true, extras = bundle)
                }
                // Unlike RESET, this branch sets forgotmpin to Constants.forgot and opens the
                // forgot-OTP screen.
                Status.EKYC_RESEND_OTP.toString() -> {
                    val resendOtpResponse = data as EkycOtpResult
                    val otp = resendOtpResponse.otp
                    val txnID = resendOtpResponse.transactionId
                    val qid = resendOtpResponse.qid
                    // Create a Bundle to pass multiple values
                    val bundle = Bundle().apply {
                        putString("OTP", otp)
                        putString("QID", qid)
                        putString("txnID", txnID)
                        putString(Constants.msisdn, msisdn)
                        putString("forgotmpin", Constants.forgot)
                    }
                    CommonUtils.setButtonEnabledState(binding.btnSubmitLogin, false)

                    ActivityLauncher.start(this@LoginActivity, destinationClass = EnterForgotOtpActivity::class.java, leftToRight = true, extras = bundle)
                }
            }
        }
    }

    /**
     * Logs the login screen view and shows a pending 10426 error, if one is flagged.
     */
    override fun onResume() {
        super.onResume()

        FeedbackHelper.logAnalyticsEvent(AnalyticsEvent.ON_LOGIN_SCREEN)

        (viewModel as LoginViewModel2).sendLoginRequest("view", getScreenKey(""), "")

        // The flag is cleared before the error is posted, so each setting of it shows the message
        // once.
        if (CommonUtils.invalidFlow10426) {
            CommonUtils.invalidFlow10426 = false
            viewModel.uiErrorLiveData.value = UiErrorModel(
                getString(R.string.err_msg_10426),
                SnackbarType.RED_BAR
            )
        }
        CommonUtils.scheduleDelayedTask(this@LoginActivity)
    }

    val countryCodeLauncher = BaseActivity.registerActivityLauncher(this, ::countryCodeHandler)

    // Takes the country picked in SearchLoginCountryActivity
    private fun countryCodeHandler(result: Intent?) {
        // Only these in-memory fields change; the flag view and the saved preferences are not
        // updated here.
        this.countryCode = result?.getStringExtra(Constants.countryCode).toString()
        this.countryIsdCode = result?.getStringExtra(Constants.isdCode).toString()
    }

    /**
     * Sets the three labels for the current isRegistration value; it is called during setup and
     * after each toggle.
     */
    fun updateRegisterTexts() {
        val binding = binding as LoginBinding
        if (isRegistration) {
            binding.tvDescMobileNum.text = getString(R.string.txt_enter_mobile_no_to_register)
            binding.tvLoginOptionDesc.text = getString(R.string.txt_already_have_account)
            binding.tvLoginOption.text = getString(R.string.txt_sign_in)
        } else {
            binding.tvDescMobileNum.text = getString(R.string.enter_mobile_no)
            binding.tvLoginOptionDesc.text = getString(R.string.txt_dont_have_account)
            binding.tvLoginOption.text = getString(R.string.txt_register_now)
        }
    }
}
