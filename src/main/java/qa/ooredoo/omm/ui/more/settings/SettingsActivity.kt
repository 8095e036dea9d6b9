/*
 * Settings screen with three switches (exchange-rate opt-out, offers and promotions, biometric
 * login) and links to change the language or mPIN. The switches start from shared preferences.
 * Each toggle reports the click through sendSettingsRequest, then either sends an opt-flag request
 * through settingsUseCase or starts biometric enrolment or de-enrolment through the view model.
 * Results return through the view model's LiveData observers, which show a snackbar or put the
 * switch back. The lastSwitch, lastSwitchChecked and ignoreSwitchChange fields are shared by the
 * listeners, the observers and onResume. They record which switch to revert and to what state, and
 * they stop a programmatic revert from being handled as a new user toggle.
 */
package qa.ooredoo.omm.ui.more.settings

import android.content.Intent
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.network.ApiRequestType
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.switchmaterial.SwitchMaterial
import app.databinding.PaymentFormBinding
import app.databinding.SettingsBinding
import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.requesthashmap.SettingsRequestHashMap
import qa.ooredoo.omm.ui.base.BackKeyListener
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.MainActivity
import qa.ooredoo.omm.ui.login.BiometricAuthCallback
import qa.ooredoo.omm.ui.more.ChangeLanguageActivity
import qa.ooredoo.omm.ui.more.changempin.ChangeMPinActivity
import qa.ooredoo.omm.ui.more.invitefriends.ToolbarMenuHandler
import app.util.CommonUtils
import app.util.FeedbackHelper

class SettingsActivity : BaseActivity() {

    /**
     * Must be assigned before createViewModel runs; reading it while unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The switch the user toggled most recently, which is the one reverted on failure; it stays
     * uninitialized until the first handled toggle.
     */
    lateinit var lastSwitch: SwitchMaterial
    /**
     * State to restore on failure, stored as the opposite of the new state; turning a switch on
     * stores false, so a revert turns it off again.
     */
    var lastSwitchChecked = false
    /**
     * Set to true just before code changes isChecked, so the next listener call skips its work and
     * clears the flag instead of sending a request.
     */
    var ignoreSwitchChange = false


    /**
     * Sets the shared returnToHome flag, opens MainActivity, and closes every activity in this
     * task below and including this one.
     */
    override fun handleBackPress() {
        CommonUtils.returnToHome = true
        startActivity(
            Intent(this, MainActivity::class.java)
        )
        finishAffinity()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_settings
    }


    override fun createViewModel(): BaseViewModel = ViewModelProvider(
        this,
        viewModelFactory
    )[SettingsViewModel::class.java]

    override fun setupViews() {
        val binding = (binding as SettingsBinding)
        binding.settingsToolbar.title = ""
        setSupportActionBar(binding.settingsToolbar)
        addMenuProvider(ToolbarMenuHandler(4, this))
        val viewModel = (viewModel as SettingsViewModel)
        binding.viewModel = viewModel
        // The switches are seeded here, before any change listener is attached further down, so
        // these assignments send no requests.
        binding.swDeRate.isChecked =
            viewModel.sharedPref.preferences.getBoolean("EXCHANGE_OPTOUT", false)
        binding.swOfNProm.isChecked =
            viewModel.sharedPref.preferences.getBoolean("OFFERS_PROMO", false)
        binding.swFingerPrint.isChecked =
            viewModel.sharedPref.preferences.getBoolean("g_biometricEnrolled", false)
        // The emitted value is a view, and its id chooses the screen to open.
        viewModel.biometricState.observe(this) { v ->
            /* Intent to Native Activity  */
            when (v.id) {
                R.id.tv_change_language, R.id.tv_cl_dummy -> {
                    viewModel.sendSettingsRequest(
                        "click",
                        "btn_change_lang_click",
                        getScreenKey("")
                    )
                    // The settings screen finishes after opening the language screen, but stays in
                    // the stack for the mPIN screen so that onResume can show the mPIN result on
                    // return.
                    val intent = Intent(this, ChangeLanguageActivity::class.java)
                    intent.putExtra("PARENT_ACTIVITY", "SettingsActivity")
                    startActivity(
                        intent
                    )
                    finish()
                }

                R.id.tv_change_mpin, R.id.tv_cp_dummy -> {
                    viewModel.sendSettingsRequest(
                        "click",
                        "btn_change_mpin_click",
                        getScreenKey("")
                    )
                    startActivity(
                        Intent(this, ChangeMPinActivity::class.java)
                    )
                }
            }
        }
        // A response code of "0" means success. Any other code reverts the last toggled switch
        // with the ignore flag set, so the revert sends no new request, and shows the response
        // value in a red snackbar.
        viewModel.referralState.observe(this) { commonResponse ->
            if (commonResponse.code == "0") {
                FeedbackHelper.showUiError(
                    findViewById(android.R.id.content),
                    UiErrorModel(
                        getString(R.string.txt_success),
                        snackbarType = SnackbarType.GREEN_BAR
                    )
                )
            } else {
                //fail case
                ignoreSwitchChange = true
                lastSwitch.isChecked = lastSwitchChecked
                FeedbackHelper.showUiError(
                    findViewById(android.R.id.content),
                    UiErrorModel(commonResponse.value, snackbarType = SnackbarType.RED_BAR)
                )
            }
        }
        /*biometric enrollment */
        viewModel.enrollState.observe(this, SwitchRevertHandler(this)::invoke)
        // Asks the user to confirm de-enrolment in a bottom sheet that cannot be dismissed by
        // touching outside it. spare1 must be non-null, or the !! throws. Confirming de-enrols
        // with that value, and dismissing puts the switch back.
        viewModel.pinRequiredState.observe(this) {
            val spare1 = it.spare1!!
            val data = BottomSheetData(
                title = "",
                desc = getString(R.string.txt_you_want_to_deenroll),
                btnLabelSubmit = getString(R.string.txt_yes_sure),
                btnLabelDismiss = getString(R.string.no_thanks_label),
                type = "proceed",
                cancelOnTouchOutside = false
            )
            val cancelable = data.cancelOnTouchOutside
            val dialog = BottomSheetDialog(this)
            val sheetBinding = DataBindingUtil.inflate<PaymentFormBinding>(
                layoutInflater,
                R.layout.bottomsheet_proceed,
                null,
                false
            )
            // binding variable id of the sheet data
            sheetBinding.setVariable(3, data)
            dialog.setContentView(sheetBinding.root)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.setCanceledOnTouchOutside(cancelable)
            // Because touch-outside cancelling is off, a key listener is also installed on the
            // dialog.
            if (!cancelable) {
                dialog.setOnKeyListener(BackKeyListener(5))
            }
            // Both buttons use a 2000 ms debounce window, so repeated taps within that time do not
            // run the action twice.
            setDebouncedClickListener(sheetBinding.btnProceed, 2000L) {
                dialog.dismiss()
                viewModel.enrollDeEnrollTouchId(false, this, spare1)
            }
            setDebouncedClickListener(sheetBinding.btnDismiss, 2000L) {
                dialog.dismiss()
                restoreLastSwitch()
            }
            dialog.show()
        }
        // An isOTPRequired value of "yes", in any letter case, opens the biometric enrolment
        // prompt in "remove" mode; any other value starts OTP reading with ENROLL_REQUEST_CODE.
        // enrollState must already hold a value here, or the !! throws.
        viewModel.optOutState.observe(this) { commonResponse ->
            if (commonResponse.isOTPRequired.equals("yes", ignoreCase = true)) {
                CommonUtils.showBiometricPromptForEnrolment(
                    this,
                    viewModel.enrollState.value!!,
                    "remove",
                    commonResponse.isOTPRequired
                )
            } else {
                CommonUtils.readAndVerifyOTP(this, ENROLL_REQUEST_CODE)
            }
        }
        // The click is reported before the ignore check, so programmatic reverts are reported too.
        binding.swFingerPrint.setOnCheckedChangeListener(
            {
                switch, isChecked ->
                viewModel.sendSettingsRequest(
                    "click",
                    "btn_biometric_reg_click",
                    getScreenKey("")
                )
                if (!ignoreSwitchChange) {
                    lastSwitch = binding.swFingerPrint
                    lastSwitchChecked = !isChecked
                    // Turning the switch off de-enrols at once with an empty third argument.
                    // Turning it on first checks the device's biometric status.
                    if (!isChecked) {
                        viewModel.enrollDeEnrollTouchId(false, this, "")
                    } else {
                        val key = CommonUtils.getBiometricStatusKey(this)
                        // "biometric_success" opens the system biometric prompt on the main
                        // thread's executor. "biometric_error_none_enrolled" posts a red error and
                        // reverts the switch, and any other status reverts it without a message.
                        if (key == "biometric_success") {
                            val executor = ContextCompat.getMainExecutor(this)
                            val callback = BiometricAuthCallback(this, 2)
                            val prompt = BiometricPrompt(this, executor, callback)
                            CommonUtils.showBiometricPrompt(this, prompt)
                        } else if (key == "biometric_error_none_enrolled") {
                            viewModel.uiErrorLiveData.setValue(
                                UiErrorModel(
                                    getString(R.string.no_enrolled_fingerprints),
                                    SnackbarType.RED_BAR
                                )
                            )
                            restoreLastSwitch()
                        } else {
                            restoreLastSwitch()
                        }
                    }
                } else {
                    ignoreSwitchChange = false
                }
            })
        // Sends a SETRESETOPTFLAG request carrying the EXCHANGE_OPTOUT key and the new state;
        // AddReferralRequestBlock sets up how the result is handled.
        binding.swDeRate.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.sendSettingsRequest(
                "click",
                "btn_exchange_rate_click",
                getScreenKey("")
            )
            if (!ignoreSwitchChange) {
                lastSwitch = binding.swDeRate
                lastSwitchChecked = !isChecked
                viewModel.settingsUseCase.execute(
                    SettingsRequestHashMap.optFlagRequestHashMap(
                        "EXCHANGE_OPTOUT",
                        isChecked
                    ),
                    ApiRequestType.SETRESETOPTFLAG,
                    AddReferralRequestBlock(
                        viewModel,
                        "EXCHANGE_OPTOUT",
                        isChecked
                    )
                )
            } else {
                ignoreSwitchChange = false
            }
        }
        // Same flow as the exchange-rate switch, using the OFFERS_PROMO key.
        binding.swOfNProm.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.sendSettingsRequest(
                "click",
                "btn_off_n_promo_click",
                getScreenKey("")
            )
            if (!ignoreSwitchChange) {
                lastSwitch = binding.swOfNProm
                lastSwitchChecked = !isChecked
                viewModel.settingsUseCase.execute(
                    SettingsRequestHashMap.optFlagRequestHashMap(
                        "OFFERS_PROMO",
                        isChecked
                    ),
                    ApiRequestType.SETRESETOPTFLAG,
                    AddReferralRequestBlock(
                        viewModel,
                        "OFFERS_PROMO",
                        isChecked
                    )
                )
            } else {
                ignoreSwitchChange = false
            }
        }
        // toggleState is true unless the device has no biometric hardware or the hardware is
        // unavailable. For example, "biometric_error_none_enrolled" still gives true.
        val touchIdValue = CommonUtils.getBiometricStatusKey(this)
        viewModel.toggleState.setValue(
            !(touchIdValue == "biometric_error_no_hardware" || touchIdValue == "biometric_error_hw_unavailable")
        )

    }

    /**
     * Reports a screen view, then shows pending results from other screens. Each shared flag is
     * cleared before its message is shown, so each result appears only once. An enrollResult of
     * "no" reverts the last switch, and any value other than "yes" or "no" is left as it is.
     */
    override fun onResume() {
        (viewModel as SettingsViewModel).sendSettingsRequest(
            "view",
            getScreenKey(""),
            ""
        )
        if (CommonUtils.isPinChangeSuccessful) {
            CommonUtils.isPinChangeSuccessful = false
            val uiErrorModel = UiErrorModel(
                getString(R.string.mpin_change_success),
                snackbarType = SnackbarType.GREEN_BAR
            )
            FeedbackHelper.showMessage(
                this.findViewById(android.R.id.content),
                uiErrorModel.message!!,
                uiErrorModel.snackbarType
            )
        }
        if (CommonUtils.enrollResult == "yes") {
            CommonUtils.enrollResult = ""
            val uiErrorModel = UiErrorModel(
                getString(R.string.txt_success),
                snackbarType = SnackbarType.GREEN_BAR
            )
            FeedbackHelper.showMessage(
                this.findViewById(android.R.id.content),
                uiErrorModel.message!!,
                uiErrorModel.snackbarType
            )
        } else if (CommonUtils.enrollResult == "no") {
            CommonUtils.enrollResult = ""
            restoreLastSwitch()
        }
        super.onResume()
    }

    /**
     * Reverts lastSwitch with the ignore flag set. The flag is cleared again after the assignment,
     * which covers the case where the value did not change and the listener never ran. If no
     * switch has been toggled yet, the flag stays true and the next listener call is skipped.
     */
    fun restoreLastSwitch() {
        ignoreSwitchChange = true
        if (::lastSwitch.isInitialized) {
            lastSwitch.isChecked = lastSwitchChecked
            ignoreSwitchChange = false
        }
    }

    companion object {
        /**
         * Request code passed to readAndVerifyOTP when no biometric prompt is needed.
         */
        const val ENROLL_REQUEST_CODE = 0
    }

    /** The toolbar's home button goes back as the back key does. */
    fun onBackNavigation() = handleBackPress()
}
