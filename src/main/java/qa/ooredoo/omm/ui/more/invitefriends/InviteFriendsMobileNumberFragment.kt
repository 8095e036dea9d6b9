/*
 * Collects the mobile number of the friend to invite. The number field is formatted as it is
 * typed, the country code comes back as a result from another screen, and a picked contact can
 * fill in the number. initViews attaches observers for the view model's clicks, number, OTP
 * response, invite result and status alerts, each through an ObserverAdapter with its own handler.
 * It then fills in defaults and starts with the invite button disabled.
 */
package qa.ooredoo.omm.ui.more.invitefriends

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import qa.ooredoo.omm.ui.login.Constants
import androidx.lifecycle.ViewModelProvider
import app.databinding.InviteFriendsFormBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.common.ImeDoneListener
import qa.ooredoo.omm.ui.common.SpacingTextWatcher as PhoneNumberFormatWatcher
import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter
import qa.ooredoo.omm.ui.login.ClickDispatcher
import app.util.CommonUtils

class InviteFriendsMobileNumberFragment :
    BaseBottomSheetFragment<InviteFriendsFormBinding, InviteFriendsViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    init {
        // Set up at construction, so the result callback is in place before the fragment is
        // created; results reach countryCodeHandler.
        createResultLauncher(::countryCodeHandler)
    }

    override fun getLayoutId(): Int = R.layout.fragment_enter_mobile_invite_friends
    override fun onResume() {
        viewModel.trackClick("view", getScreenName(""), "")
        super.onResume()
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)
            .get(InviteFriendsViewModel::class.java)
    }

    override fun initViews() {
        (activity as AppCompatActivity).supportActionBar!!.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
        }

        binding.setViewModel(viewModel)

        CommonUtils.scheduleDelayedTask(requireActivity())

        with(viewModel) {

            viewClickEvent.observe(viewLifecycleOwner, ObserverAdapter(21, MobileNumberViewClickHandler(this@InviteFriendsMobileNumberFragment)))

            mobileNumber.observe(viewLifecycleOwner, ObserverAdapter(21, MobileNumberChangedHandler(this@InviteFriendsMobileNumberFragment, this)))

            sendOtp.observe(viewLifecycleOwner, ObserverAdapter(21, MobileNumberResponseHandler(this@InviteFriendsMobileNumberFragment, this)))

            inviteSuccess.observe(
                viewLifecycleOwner,
                ObserverAdapter(21, MobileNumberInviteClickAction(this@InviteFriendsMobileNumberFragment, this)),
            )

            statusAlert.observe(viewLifecycleOwner, ObserverAdapter(21, StatusAlertHandler(this@InviteFriendsMobileNumberFragment, this)))
        }
        // Runs after the observers are attached, so the handlers registered above are in place for
        // the values it sets.
        viewModel.prefillDefaults()

        // The button starts disabled whatever number was prefilled; setSubmitEnabled is the shown
        // way to change that.
        setSubmitEnabled(false)
        binding.run {
            inputEditText.addTextChangedListener(PhoneNumberFormatWatcher(inputEditText))
            inputEditText.setOnEditorActionListener(ImeDoneListener(16, this@InviteFriendsMobileNumberFragment))
            inputEditText.maxEms = 8
            inputLayout.setEndIconOnClickListener(ClickDispatcher(2, this@InviteFriendsMobileNumberFragment))
        }
    }

    fun setSubmitEnabled(isEnabled: Boolean) {
        CommonUtils.setButtonEnabledState(binding.mbInvite, isEnabled)
        // Changes both the CommonUtils button state and the view's own enabled flag, so taps
        // follow the same value.
        binding.mbInvite.isEnabled = isEnabled
    }

    /** The country picked on the country search screen: its code and dialling code go to the view model. */
    private fun countryCodeHandler(result: Intent) {
        // getStringExtra gives null for a missing extra, so a result without these keys clears
        // both values.
        viewModel.countryCodeData.value = result.getStringExtra(Constants.countryCode)
        viewModel.isdCodeData.value = result.getStringExtra(Constants.isdCode)
    }

    /** A number picked from the phone book goes into the mobile number. */
    fun listenerContactPicked(contact: Intent) {
        // Read from the walletNumber extra; a missing extra sets the number to null.
        viewModel.mobileNumberData.value = contact.getStringExtra("walletNumber")
    }
}
