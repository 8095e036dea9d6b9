/*
 * Collects a six-digit OTP in a bottom sheet and passes it to VirtualCardViewModel, either typed
 * by the user or taken from an SMS that arrives while the sheet is resumed. Typed text goes
 * through a TextWatcher into viewModel.enteredOtp and also enables or disables Next. Next, a code
 * found in an SMS and both resend controls all call the view model, and its commonResponseData and
 * cardListData replies go to the resend and finish handlers. A 30-second resend countdown starts
 * in onResume and stops in onStop, and resendTimerMillis and timerPending carry the remaining time
 * between the two.
 */
package qa.ooredoo.omm.ui.virtualcard

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import app.databinding.OtpBinding4 as OtpBinding
import transaction.CardInfo
import java.util.regex.Pattern
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.urbanpoint.fragment.FunctionWrapper
import qa.ooredoo.omm.ui.virtualcard.viewmodel.VirtualCardViewModel
import app.util.CommonUtils

class VirtualCardOtpFragment : BaseBottomSheetFragment<OtpBinding, VirtualCardViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int {
        return R.layout.fragment_virtual_card_otp
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this, viewModelFactory)[VirtualCardViewModel::class.java]
    }

    /**
     * Replaced by the view model's shared model in initViews, so the default instance only applies
     * before that call.
     */
    var labels = CardInfo()

    /**
     * Countdown time left in milliseconds: onStop saves what remained, and onResume restarts from
     * it and then resets it to 30000.
     */
    var resendTimerMillis: Long = 30_000
    /**
     * Stays true until the first onResume starts the countdown, which lets the full 30 seconds run
     * once even though 30000 is outside the restart range.
     */
    var timerPending = true

    override fun initViews() {
        binding.viewModel = viewModel

        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == android.R.id.home) {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    return true
                }
                return false
            }
        }, viewLifecycleOwner)

        CommonUtils.fieldFlagOne = false
        CommonUtils.fieldFlagTwo = false
        labels = viewModel.getSharedModel()

        // Focus, keyboard and cursor placement run 100 ms later on the main thread instead of
        // inline, and onResume repeats the same steps.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.otpInput.requestFocus()
            CommonUtils.openKeyboard(requireContext(), binding.otpInput)

            // Move cursor to the end of any existing text
            val length = binding.otpInput.text?.length ?: 0
            binding.otpInput.setSelection(length)
        }, 100)

        // Copies the saved login number from shared preferences into the activation data, or an
        // empty string when none is stored.
        viewModel.cardActivationData.value.value =
            viewModel.sharedPref.preferences.getString("g_loginMsisdn", "")

        // Default disabled state for the next button
        CommonUtils.setButtonEnabledState(binding.btnNext, false)

        binding.otpInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Next is enabled only at exactly six characters, so five or seven leave it
                // disabled, and enteredOtp always mirrors the field, or is empty on null.
                CommonUtils.setButtonEnabledState(binding.btnNext, s?.length == 6)
                viewModel.enteredOtp = s?.toString() ?: ""
            }
        })

        // Clearing the field fires afterTextChanged, which disables Next and empties enteredOtp
        // before the resend request is sent.
        binding.tvResend.setOnClickListener {
            binding.tvResend.isEnabled = false
            binding.otpInput.text?.clear()
            viewModel.onResendClick()
        }

        setDebouncedClick(binding.btnResend) {
            viewModel.onResendClick()
        }
        setDebouncedClick(binding.btnNext) {
            viewModel.onSubmitOtpClick()
        }

        // The resend reply restarts the timer (OtpResendResponseHandler); the confirmation reply
        // closes the flow (OtpFinishActivityHandler).
        viewModel.commonResponseData.observe(viewLifecycleOwner) {
            OtpResendResponseHandler(this, viewModel)(it)
        }

        viewModel.cardListData.value.observe(viewLifecycleOwner) {
            OtpFinishActivityHandler(this)(it)
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with registerSmsListener in onResume, so SMS codes are only handled while the
        // sheet is resumed.
        unregisterSmsReceiver()
    }

    override fun onResume() {
        super.onResume()
        viewModel.checkPayeeInfo("view", getScreenName(""), "")
        Handler(Looper.getMainLooper()).postDelayed({
            binding.otpInput.requestFocus()
            CommonUtils.openKeyboard(requireContext(), binding.otpInput)
            binding.otpInput.setSelection(binding.otpInput.text?.length ?: 0)
        }, 100)
        // Restarts the countdown when onStop left time over, or on the first resume. For example
        // 17000 restarts at 17 seconds, while 0 does not restart it.
        if ((resendTimerMillis in 1..<30000) || timerPending) {
            CommonUtils.setResendTimerState(
                requireContext(),
                binding.tvResendTimer,
                binding.btnResend,
                binding.tvResend, "timerStart",
                resendTimerMillis
            )
            timerPending = false
            resendTimerMillis = 30000
        }
        registerSmsListener(::otpSmsAction)
    }

    private fun otpSmsAction(message: String?) {
        // find() picks the first six consecutive digits anywhere in the text, and a null message
        // is searched as empty text, which ends in the toast.
        val otpMatcher = Pattern.compile("(|^)\\d{6}")
        val matcher = otpMatcher.matcher(message.orEmpty())
        if (matcher.find()) {
            // The text is set on a later main-thread pass, and the OTP is submitted for
            // verification right after it.
            binding.root.post {
                binding.otpInput.setText(matcher.group(0)?.toString(), TextView.BufferType.EDITABLE)
                viewModel.onSubmitOtpClick()
            }
        } else {
            // Show error message
            CommonUtils.showToast(requireContext(), "No OTP found in the message.")
        }
    }


    override fun onStop() {
        super.onStop()
        // Remaining seconds are read from the "mm:ss" timer text
        val remainingSeconds = binding.tvResendTimer.text?.toString()
            ?.takeIf { it.isNotEmpty() }
            ?.split(":")
            ?.get(1)
            ?.toLong() ?: 0L
        // For example, timer text 00:17 stores 17000 and empty text stores 0. Only the part after
        // the colon is read, and the timer is then stopped.
        resendTimerMillis = if (remainingSeconds > 0) remainingSeconds * 1000 else remainingSeconds
        CommonUtils.setResendTimerState(
            requireContext(),
            binding.tvResendTimer,
            binding.btnResend,
            binding.tvResend,
            "timerStop", 30000
        )
    }

    private fun openResolvedProfile(){
        // Reports the activation success message with clear set to true through the toast_key
        // fragment result, then finishes the activity.
        setFragmentResult("toast_key",
            bundleOf("message" to getString(R.string.card_activated_successfully),
                "clear" to true,)
        )
        requireActivity().finish()
    }

}
