/*
 * Takes the OTP for an invite, with a resend countdown that stops when the screen is hidden and
 * picks up from the time left. onStop reads the seconds off the timer text into remainingMillis
 * and stops the timer. onResume restarts the timer from that value, or on first show through
 * timerPending. An SMS listener fills the field while the screen is resumed, and the next button
 * goes through a debounced OtpSubmitAction.
 */
package qa.ooredoo.omm.ui.more.invitefriends

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.InviteFriendsOtpBinding as FragmentInviteFriendsOtpBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter
import app.util.CommonUtils
import app.watchers.FieldTextWatcher
import qa.ooredoo.omm.ui.base.setDebouncedClick

class InviteFriendsOTPFragment : BaseBottomSheetFragment<FragmentInviteFriendsOtpBinding, InviteFriendsViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Countdown start in milliseconds; 30000 is the full length.
     */
    private var remainingMillis: Long = 30000L
    /**
     * True until the first onResume, so the timer starts even though 30000 is outside the restart
     * range.
     */
    private var timerPending = true

    override fun getLayoutId(): Int = R.layout.fragment_invite_friends_otp

    override fun onPause() {
        super.onPause()
        unregisterSmsReceiver()
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackClick("view", getScreenName(""), "")

        // If onStop read 00:17, the timer restarts at 17000. A stop at zero leaves it off. The
        // value then goes back to 30000 until the next onStop.
        if (remainingMillis in 1 until 30000 || timerPending) {
            binding.run {
                CommonUtils.setResendTimerState(requireContext(), tvResendTimer, btnResend, tvResend, "timerStart", remainingMillis)
            }
            timerPending = false
            remainingMillis = 30000
        }

        // Paired with the unregister in onPause, so the listener is live only while the fragment
        // is resumed.
        registerSmsListener(::otpSmsAction)
    }

    override fun onStop() {
        super.onStop()
        // Takes the part after the colon as seconds, so "00:17" gives 17; empty text gives 0.
        val remainingTime: Long = binding.tvResendTimer.text?.toString()?.takeIf { it.isNotEmpty() }?.split(":")?.get(1)?.toLong() ?: 0L

        // Store remaining time and stop the timer
        remainingMillis = if (remainingTime > 0) remainingTime * 1000 else remainingTime

        binding.run {
            CommonUtils.setResendTimerState(requireContext(), tvResendTimer, btnResend, tvResend, "timerStop", 30000)
        }

    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)
            .get(InviteFriendsViewModel::class.java)
    }

    override fun initViews() {

        (activity as AppCompatActivity).supportActionBar!!.apply {
            setDisplayHomeAsUpEnabled(true)

            // Tied to viewLifecycleOwner, so the menu provider is removed when this fragment's
            // view is destroyed.
            requireActivity().addMenuProvider(
                ToolbarMenuHandler(
                    0,
                    this@InviteFriendsOTPFragment,
                ),
                viewLifecycleOwner,
            )

            setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
        }

        CommonUtils.setButtonEnabledState(binding.btnNext, false)

        // This fragment builds its own view model, so the number from the previous screen reaches
        // it only through the msisdn argument.
        if (arguments != null && requireArguments().containsKey("msisdn")) {
            viewModel.mobileNumber.value = requireArguments().getString("msisdn")!!
        }


        binding.viewModel = viewModel

        // Shared CommonUtils flags, reset each time this view is set up, before the field watcher
        // and SMS listener can run.
        CommonUtils.otpAutoFilled = false
        CommonUtils.otpSmsReceived = false

        viewModel.prefillDefaults()
        CommonUtils.showKeyboard(requireActivity(), binding.etInvitefriendOtp)

        binding.etInvitefriendOtp.addTextChangedListener(FieldTextWatcher(FieldTextWatcher.INVITE_FRIENDS_OTP, this))

        binding.btnNext.setDebouncedClick(OtpSubmitAction(this))

        with(viewModel) {
            resendTimer.observe(viewLifecycleOwner, ObserverAdapter(22, OtpResendTimerAction(this@InviteFriendsOTPFragment)))
            sendOtp.observe(viewLifecycleOwner, ObserverAdapter(22, OtpSendResponseHandler(this@InviteFriendsOTPFragment, this)))
            statusAlert.observe(viewLifecycleOwner, ObserverAdapter(22, ReferralStatusHandler(this@InviteFriendsOTPFragment, this)))
        }
    }

    /** Fills in the OTP read from the SMS. */
    fun otpSmsAction(otp: String) {
        binding.etInvitefriendOtp.setText(otp)
    }
}
