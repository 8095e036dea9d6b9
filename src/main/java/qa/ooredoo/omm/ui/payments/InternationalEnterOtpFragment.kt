/*
 * OTP entry screen for the international payment. It reads the PaymentData argument, resets the
 * shared OTP flags, and wires submit, resend and the keyboard done key to action classes. Failure,
 * transaction-status and OTP-result LiveData go to handler classes. A 30-second resend countdown
 * survives stop and resume: onStop reads the seconds left from the timer text and stops it, and
 * onResume restarts it from that value. An SMS listener is active only between resume and pause
 * and fills the code field.
 */
package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.network.ApiRequestType
import app.databinding.OtpVerifyBinding
import app.compat.getSerializableCompat
import app.model.PaymentData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.common.ImeDoneListener
import qa.ooredoo.omm.ui.login.ClickDispatcher
import app.util.CommonUtils
import app.util.PaymentUseCase
import app.util.PromoConstants
import app.watchers.FieldTextWatcher
import javax.inject.Inject

class InternationalEnterOtpFragment : BaseBottomSheetFragment<OtpVerifyBinding, PaymentViewModel>() {


    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var paymentData = PaymentData(null, -1, -1, null, null, null)
    /**
     * Countdown length in milliseconds; 30000 is a full countdown, and onStop overwrites it with
     * the time left.
     */
    var resendTimerMillis: Long = 30000
    /**
     * True until the first resume starts the countdown.
     */
    var timerPending: Boolean = true

    override fun getLayoutId(): Int {
        return R.layout.enter_otp_fragment
    }



    override fun onPause() {
        super.onPause()
        // Pairs with registerSmsListener in onResume, so SMS codes are only taken while the screen
        // is in the foreground.
        unregisterSmsReceiver()
    }

    override fun onResume() {
        super.onResume()
        viewModel.confirmPayment("view",getAnalyticsKey(""),"")
        CommonUtils.scheduleDelayedTask(requireActivity())
        // Check if a timer was running
        if (resendTimerMillis in 1..29999 || timerPending) {

            CommonUtils.setResendTimerState(
                requireContext(),binding.tvResendTimer,binding.btnResend, binding.tvResend, "timerStart", resendTimerMillis
            )


            timerPending = false
            // Reset right after use; the next onStop sets the real remaining time before any later
            // resume.
            resendTimerMillis = 30000 // Reset the timer to its initial state
        }
        registerSmsListener {
            otpSmsAction(it)

        }


    }

    override fun onStop() {
        super.onStop()

        // Takes the part after the first colon as seconds, so "00:12" gives 12; an empty text
        // gives 0.
        val timerMillis = binding.tvResendTimer.text?.toString()
            ?.takeIf { it.isNotEmpty() }?.split(":")?.get(1)?.toLong() ?: 0

        // Seconds become milliseconds, with 0 left as is so onResume skips the restart.
        resendTimerMillis = if (timerMillis > 0) timerMillis * 1000 else timerMillis


        // Stops the visible countdown; the remaining time is already saved above.
        CommonUtils.setResendTimerState(
            requireContext(),
            binding.tvResendTimer, binding.btnResend, binding.tvResend, "timerStop", 30000
        )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shared OTP state is cleared each time the view is created, along with otpFlowCompleted
        // below.
        CommonUtils.otpFlowActive = false
        val fragmentManager = requireActivity().supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        binding.apply {
            val args = arguments
            args?.let {


                if (it.getSerializableCompat(
                        "shahryBillData", PaymentData::class.java
                    ) != null
                ) {
                    paymentData =
                        requireArguments().getSerializableCompat(
                            "shahryBillData", PaymentData::class.java

                        ) as PaymentData
                }


            }
            CommonUtils.setButtonEnabledState(btnSubmitOtp, false)
            // Shows the formatted mobile number followed by a period.
            titleText.text = viewModel.getFormattedMsisdn() + "."
            CommonUtils.otpFlowCompleted = false
            otpInput.addTextChangedListener(
                FieldTextWatcher(FieldTextWatcher.INTERNATIONAL_ENTER_OTP, this@InternationalEnterOtpFragment)
            )
            btnResend.setDebouncedClick(this@InternationalEnterOtpFragment) {

                InternationalResendOtpAction(this@InternationalEnterOtpFragment)()
            }
            tvResend.setOnClickListener(ClickDispatcher(6, this@InternationalEnterOtpFragment))


            btnSubmitOtp.setDebouncedClick(this@InternationalEnterOtpFragment) {

                OtpSubmitClickAction(this@InternationalEnterOtpFragment)()
            }

        }

        viewModel.otpFailureLiveData.observe(
            viewLifecycleOwner,
            Observer(OtpFailureHandler(this@InternationalEnterOtpFragment))
        )
        // Transaction-status results go to InternationalPaymentStatusNavigator with the
        // transaction begun above.
        viewModel.txnStatusLiveData.observe(
            viewLifecycleOwner,
            Observer(
                InternationalPaymentStatusNavigator(this@InternationalEnterOtpFragment,
                    fragmentTransaction)
            )
        )

        // OTP submit results go to OtpSubmitResponseHandler, which also receives the view model.
        viewModel.otpResultLiveData.observe(
            viewLifecycleOwner,
            Observer(OtpSubmitResponseHandler(
                this@InternationalEnterOtpFragment, viewModel
            ))
        )
        binding.otpInput.setOnEditorActionListener(ImeDoneListener(19, this@InternationalEnterOtpFragment)
        )

    }

    override fun createViewModel(): PaymentViewModel {
        // Scoped to this fragment's own ViewModelStore, so the view model is not shared with the
        // amount screen.
        return ViewModelProvider(
            viewModelStore, viewModelFactory, defaultViewModelCreationExtras
        )[PaymentViewModel::class.java]
    }

    override fun initViews() {
        // Requires the host to be InternationalPaymentActivity with a support action bar;
        // otherwise the casts or !! throw.
        PromoConstants.screenName = "international_payment_otp"
        (requireActivity() as InternationalPaymentActivity).hideToolbarTitle()
        (requireActivity() as AppCompatActivity).supportActionBar!!.apply {
            title = ""
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
        }
    }

    /** Fills in the OTP read from the SMS. */
    fun otpSmsAction(otp: String) {
        binding.otpInput.setText(otp)
    }
}
