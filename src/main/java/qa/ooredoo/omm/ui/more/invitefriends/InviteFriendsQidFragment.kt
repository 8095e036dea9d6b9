/*
 * Bottom sheet where the user types a mobile number and submits it for validation through the
 * shared InviteFriendsViewModel. Setup reads optional arguments to prefill the number and show a
 * red snackbar. It then wires both the submit button and the keyboard Done action to
 * qidSubmitEvent. The qidSubmitEvent observer is the one place here that builds the validate
 * request and hands it to inviteFriendsUseCase with ValidateMsisdnSetup callbacks, so both entry
 * points end up there.
 */
package qa.ooredoo.omm.ui.more.invitefriends

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.network.ApiRequestType
import app.databinding.InviteFriendsBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.requesthashmap.InviteRequestHashMap
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.util.CommonUtils
import app.util.FeedbackHelper
import app.util.NoOpAction

class InviteFriendsQidFragment : BaseBottomSheetFragment<InviteFriendsBinding, InviteFriendsViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int {
        return R.layout.fragment_invite_friends_qid
    }

    override fun createViewModel(): BaseViewModel {
        val factory = viewModelFactory
        val viewModel: InviteFriendsViewModel by viewModels { factory }
        return viewModel
    }

    override fun initViews() {
        binding.viewModel = viewModel
        // The "message" key is the gate: without it the "msisdn" argument is not read either, and
        // mobileNumber keeps its view-model value.
        if (arguments != null && requireArguments().containsKey("message")) {
            var message = requireArguments().getString("message")
            viewModel.mobileNumber.setValue(requireArguments().getString("msisdn") ?: "")
            if (message!!.isNotEmpty()) {
                val view = requireActivity().findViewById<View>(android.R.id.content)
                val model = UiErrorModel(message, SnackbarType.RED_BAR)
                message = model.message
                FeedbackHelper.showSnackbar(
                    view,
                    message!!,
                    model.snackbarType,
                    NoOpAction.EMPTY,
                    0,
                    false
                )
            }
        }
        // The keyboard is shown through a main-thread post 500 ms later, so the call runs after
        // initViews has returned.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(Runnable {
            CommonUtils.showSoftKeyboard(binding.phoneInput)
        }, 500)

        val contactButton = binding.btnSubmitQid
        // The button starts disabled and gets its click listener only once kycData emits; each
        // emission replaces the previous listener.
        CommonUtils.setButtonEnabledState(contactButton, false)

        viewModel.apply {
            kycData.observe(viewLifecycleOwner) {
                contactButton.setOnClickListener {
                    qidSubmitEvent.value = ValidationData(true, "")
                }
            }
            qidSubmitEvent.observe(viewLifecycleOwner) {
                // Only events whose type flag is true start a request, and both senders in this
                // file pass true.
                if (it.type) {
                    validationPassed.setValue(false)
                    mobileNumber.setValue(binding.phoneInput.text.toString().trim())
                    CommonUtils.setButtonEnabledState(contactButton, false)
                    showProgressBar(true, false)
                    // countryCode, isdCode and mobileNumber must all hold values here, otherwise
                    // the non-null assertions throw.
                    val request = InviteRequestHashMap.validateMsisdnRequestHashMap(countryCode.value!!, isdCode.value!!, mobileNumber.value!!)
                    inviteFriendsUseCase.execute(request, ApiRequestType.VALIDATEMSISDN, ValidateMsisdnSetup(this))
                }
            }

            walletCreatedData.observe(viewLifecycleOwner) {

            }

        }

        // Done submits only when the trimmed text is a valid Qatar mobile number and the device is
        // online; returning true consumes the action, while false leaves the default IME handling.
        binding.phoneInput.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (CommonUtils.isValidQatarMobileNumber(binding.phoneInput.text.toString().trim())
                    && CommonUtils.isNetworkConnected(requireContext().applicationContext)
                ) {
                    viewModel.qidSubmitEvent.value = ValidationData(true, "")
                    return@OnEditorActionListener true
                }
            }
            false
        })
    }

    override fun onResume() {
        // The view event is tracked on every resume, before super.onResume runs.
        viewModel.trackClick("view", getAnalyticsKey(""), "")
        super.onResume()
    }
}
