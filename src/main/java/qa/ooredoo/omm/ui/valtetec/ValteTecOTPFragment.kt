/*
 * Runs the OTP step of the create flow inside ValteTecCreateActivity. Each view creation shows the
 * formatted number, starts a 30-second resend timer and asks the view model for a new OTP. Submit
 * stays disabled until exactly six characters are entered. Resend, submit and the OTP and
 * create-customer responses go to separate action classes that receive this fragment, and onStop
 * halts the timer.
 */
package qa.ooredoo.omm.ui.valtetec

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.os.Bundle
import android.text.BidiFormatter
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.OtpVerifyBinding
import app.databinding.CollapsingHeaderBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.valtetec.ValteTecSession
import app.util.CommonUtils
import app.util.PromoConstants

class ValteTecOTPFragment : BaseBottomSheetFragment<OtpVerifyBinding, ValteTecViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Wraps the number so it keeps its digit order when shown in right-to-left text.
     */
    private val bidiFormatter: BidiFormatter

    init {
        bidiFormatter = BidiFormatter.getInstance()
    }

    override fun getLayoutId(): Int = R.layout.enter_otp_fragment

    override fun createViewModel(): BaseViewModel {

        return ViewModelProvider(this, viewModelFactory)[ValteTecViewModel::class.java]
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackEvent("view",getAnalyticsKey(""),"")
        binding.otpInput.performClick()
        CommonUtils.scheduleDelayedTask(requireActivity())
    }

    override fun onStop() {
        super.onStop()
        // Stops the resend timer whenever the screen leaves view; 30000L is the timer length in
        // milliseconds.
        CommonUtils.setResendTimerState(requireContext(), binding.tvResendTimer, binding.btnResend, binding.tvResend, "timerStop", 30000L)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PromoConstants.currentScreen = ValteTecOTPFragment::class.java.name

        CommonUtils.setButtonEnabledState(binding.btnSubmitOtp,false)

        val valteTecViewModel = viewModel as ValteTecViewModel
        val formattedMsisdn = CommonUtils.formatCardNumber(ValteTecSession.valteTecModel.msisdn)
        // The period sits outside the wrapped number, so it is not absorbed into the number's
        // direction run.
        binding.titleText.text = "${bidiFormatter.unicodeWrap(formattedMsisdn)}."

        CommonUtils.timerRunning = false
        // The running flag is cleared just before the timer starts, and an OTP is requested every
        // time the view is created.
        CommonUtils.setResendTimerState(requireContext(), binding.tvResendTimer, binding.btnResend, binding.tvResend, "timerStart", 30000L)
        viewModel.generateOtp(requireActivity())

        //Validate OTP entry
        binding.otpInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Exactly six characters enables submit; any other length, including more than
                // six, disables it again.
                if (binding.otpInput.text?.length == 6) {
                    // The cast requires the create activity as host.
                    CommonUtils.hideKeyboard(activity as ValteTecCreateActivity)
                    CommonUtils.scheduleDelayedTask(requireActivity())
                    CommonUtils.setButtonEnabledState(binding.btnSubmitOtp, true)

                } else {
                    CommonUtils.setButtonEnabledState(binding.btnSubmitOtp, false)
                }
            }
        })

        //OTP resend and timer functionality
        binding.btnResend.setDebouncedClick(ValteTecOtpResendTimerAction(this))


        // The text label forwards to the resend button, so both use the same debounced action.
        binding.tvResend.setOnClickListener {
            binding.btnResend.performClick()
        }


        // Continue once the OTP has been entered
        binding.btnSubmitOtp.setDebouncedClick(ValteTecOtpSubmitAction(this))

        // Any keyboard action triggers the submit button, and performClick's result is returned as
        // the handled flag.
        binding.otpInput.setOnEditorActionListener { _, _, _ ->
            binding.btnSubmitOtp.performClick()
        }

        // The OTP request's answer and the create-customer answer go to their handlers.
        viewModel.responseLiveData.observe(viewLifecycleOwner, ValteTecOtpResponseAction(this)::invoke)

        viewModel.createCustomerLiveData.observe(viewLifecycleOwner, ValteTecCreateCustomerResponseAction(this)::invoke)
    }

    override fun initViews() {
        // Also set in onViewCreated, so the activity sees this screen whichever setup step runs
        // first.
        PromoConstants.currentScreen = ValteTecOTPFragment::class.java.name

        (activity as ValteTecCreateActivity).setupDefaultToolbar()
        val supportActionBar = (getActivity() as AppCompatActivity).supportActionBar
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
    }

}
