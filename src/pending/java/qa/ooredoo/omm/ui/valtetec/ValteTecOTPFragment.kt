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
        CommonUtils.setResendTimerState(requireContext(), binding.tvResendTimer, binding.btnResend, binding.tvResend, "timerStop", 30000L)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PromoConstants.currentScreen = ValteTecOTPFragment::class.java.name

        CommonUtils.setButtonEnabledState(binding.btnSubmitOtp,false)

        val valteTecViewModel = viewModel as ValteTecViewModel
        val formattedMsisdn = CommonUtils.formatCardNumber(ValteTecSession.valteTecModel.msisdn)
        binding.titleText.text = "${bidiFormatter.unicodeWrap(formattedMsisdn)}."

        CommonUtils.timerRunning = false
        CommonUtils.setResendTimerState(requireContext(), binding.tvResendTimer, binding.btnResend, binding.tvResend, "timerStart", 30000L)
        viewModel.generateOtp(requireActivity())

        //Validate OTP entry
        binding.otpInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (binding.otpInput.text?.length == 6) {
                    CommonUtils.hideKeyboard(activity as ValteTecCreateActivity)
                    CommonUtils.scheduleDelayedTask(requireActivity())
                    CommonUtils.setButtonEnabledState(binding.btnSubmitOtp, true)

                } else {
                    CommonUtils.setButtonEnabledState(binding.btnSubmitOtp, false)
                }
            }
        })

        //OTP resend and timer functionality
        binding.btnResend.setDebouncedClick {

            val isTimerRunning = CommonUtils.timerRunning
            if (isTimerRunning) {
                val timerText = ((activity as ValteTecCreateActivity).binding as CollapsingHeaderBinding).toolbar.findViewById<TextView>(R.id.timerText)
                if (timerText != null) {
                    // Format the remaining time for the dialog message
                    val formattedTimeInSub = CommonUtils.formatTime(CommonUtils.remainingTimeInMillis)
                    CommonUtils.createShowDialog(this, "", getString(
                        R.string.otp_alert_message,formattedTimeInSub,
                        if(CommonUtils.resendTriggered) getString(R.string.verify_otp_and_continue) else getString(R.string.to_maximize))
                        ,getString(R.string.yes_ok), isCancel = false, isLeaveButton = false)
                }
            }  else {
                viewModel.generateOtp(requireActivity())
                CommonUtils.lastClickedTime = System.currentTimeMillis()
                CommonUtils.timerRunning = false
                CommonUtils.setResendTimerState(requireContext(), binding.tvResendTimer, binding.btnResend, binding.tvResend, "timerStart",30000L)
            }
        }


        binding.tvResend.setOnClickListener {
            binding.btnResend.performClick()
        }


        // Continue once the OTP has been entered
        binding.btnSubmitOtp.setDebouncedClick {

            if ((activity as ValteTecCreateActivity).vipResponse.vipStatus == "APPROVED") (activity as ValteTecCreateActivity).replaceFragment(ValteTecCreateFragment())
            else  CommonUtils.createShowDialog(this,getString(R.string.valtetec_vip),getString(R.string.valtetec_vip_message),getString(R.string.create_vip_title),true)
        }

        binding.otpInput.setOnEditorActionListener { _, _, _ ->
            binding.btnSubmitOtp.performClick()
        }

        viewModel.otpLiveData.value.observe(viewLifecycleOwner) {
            it.let {
                val message = resources.getString(R.string.otp_sent_message, it.msisdn)
                PromoConstants.firstTimeVisit = true
                    if(!CommonUtils.resendTriggered) {
                        val otpSent = requireView().rootView.findViewById<TextView>(R.id.txtOtpSent)
                        otpSent.text = message
                        binding.tvResendTimer.text = getString(R.string.resend_otp)
                    } else {
                        binding.tvResendTimer.text = getString(R.string.resend_otp_button)
                        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
                    }
            }

        }

        viewModel.otpErrorLiveData.value.observe(viewLifecycleOwner) { it ->
            it.let {
                if((CommonUtils.validateOtpRetryAttempt < 3) && (CommonUtils.generateOtpRetryAttempt < 3))
                    {
                        CommonUtils.setResendTimerState(requireContext(), binding.tvResendTimer, binding.btnResend, binding.tvResend, "timerStart",30000L)
                        CommonUtils.enableFlag = !CommonUtils.enableFlag
                        if(CommonUtils.enableFlag) CommonUtils.generateOtpRetryAttempt++ else CommonUtils.validateOtpRetryAttempt++
                        if (it.code == 403)
                        {
                            CommonUtils.createShowDialog(this,getString(R.string.connection_error_title),getString(R.string.validate_otp_invalid_error_message,"${CommonUtils.validateOtpRetryAttempt}"),getString(R.string.try_again_button),false, isCancel = true)
                        } else if(it.code == 500)
                        {
                            CommonUtils.createShowDialog(this,getString(R.string.connection_error_title),getString(R.string.gatway_error_message),getString(R.string.yes_ok),false,false,true)
                        } else if(it.code == -1)
                        {
                            CommonUtils.createShowDialog(this,getString(R.string.connection_error_title),it.errorBody.toString(),getString(R.string.yes_ok),false,false,false)
                        }
                    }
                else {
                    CommonUtils.commonAlert(requireContext().applicationContext, errorText = resources.getString(R.string.technical_error_format, CommonUtils.fetchCurrentTimeStamp()) +",${resources.getString(R.string.tech_error)}", errorTitle = resources.getString(R.string.oops_technical_error),
                        moveToPayment = true, requestCode = it.code, activity = requireActivity(), message = it.errorBody.toString()
                    )
                }

            }

        }
    }

    override fun initViews() {
        PromoConstants.currentScreen = ValteTecOTPFragment::class.java.name

        (activity as ValteTecCreateActivity).setupDefaultToolbar()
        val supportActionBar = (getActivity() as AppCompatActivity).supportActionBar
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
    }

}
