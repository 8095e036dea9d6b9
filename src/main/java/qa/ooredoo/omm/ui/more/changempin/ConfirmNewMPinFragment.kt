/*
 * Runs the last step of the PIN change: the user re-enters the new PIN, and it is sent together
 * with the old one. The old PIN is stored in confirmMPin and the new one in loading, both taken
 * from the arguments. Each fragment builds its ViewModel with itself as owner, so the arguments
 * are how the earlier steps' values arrive. Three observers split the work: input enables submit
 * from four characters, a submit click compares the entry with loading and calls
 * changeMPinUseCase, and responseStatus either finishes the activity or shows the error and pops
 * back a step.
 */
package qa.ooredoo.omm.ui.more.changempin

import android.view.View
import androidx.lifecycle.Observer
import app.databinding.ChangeMpinBinding
import app.util.CommonUtils
import app.network.ApiRequestType
import androidx.lifecycle.ViewModelProvider
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.requesthashmap.ChangeMPinRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.AddReferralResponse
import qa.ooredoo.omm.data.model.responsemodel.Status
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.common.ImeDoneListener

class ConfirmNewMPinFragment : BaseBottomSheetFragment<ChangeMpinBinding, ChangeMPinViewModel>() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun createViewModel(): ChangeMPinViewModel {
        return ViewModelProvider(this, viewModelFactory)[ChangeMPinViewModel::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_change_mpin
    }

    override fun initViews() {
        binding.viewModel = viewModel
        viewModel.messageHeader.value = getString(R.string.reenter_new_mpin)
        // NewMPinFragment fills both keys. When the old PIN is empty, neither value is stored, and
        // the later comparison and request see whatever the ViewModel already held.
        if (arguments != null && requireArguments().containsKey("oldmpin")) {
            val oldMPin = requireArguments().getString("oldmpin")
            val newMPin = requireArguments().getString("newmpin")
            if (oldMPin!!.isNotEmpty()) {
                viewModel.confirmMPin.value = oldMPin
                viewModel.loading.value = newMPin
            }
        }
        viewModel.mPinInput.observe(viewLifecycleOwner, inputObserver)
        viewModel.clickEvent.observe(viewLifecycleOwner, clickObserver)
        viewModel.responseStatus.observe(viewLifecycleOwner, statusObserver)

        // Submit stays disabled until inputObserver sees at least four characters.
        CommonUtils.setButtonEnabledState(binding.btnSubmitMpin, false)
        CommonUtils.disablePastLengths(requireActivity())

        binding.otpInput.setOnEditorActionListener(ImeDoneListener(13, this))
    }

    private fun showStatusError(status: Status) {
        viewModel.handleApiError(
            ApiErrorModel(
                status.value, status.code, SnackbarType.RED_BAR
            )
        )
        // Pops the top back-stack entry, which is this step, so the user lands on the new-PIN step
        // again.
        requireActivity().supportFragmentManager.popBackStack()
    }

    private val inputObserver = Observer<Any> {
        val text = it as String
        // Only a growing input clears CommonUtils.lastCharDrawn. Deleting characters leaves it as
        // it is.
        if (text.length > lastInputLength)
            CommonUtils.lastCharDrawn = false
        lastInputLength = text.length
        if (text.isNotEmpty()) {
            // Any typed text removes the mismatch error set by the click handler.
            binding.otpLayout.error = null
            binding.otpInput.postInvalidate()
        }
        // For example, "123" keeps submit disabled and "1234" enables it.
        CommonUtils.setButtonEnabledState(binding.btnSubmitMpin, text.length >= 4)
    }

    /**
     * The observer lambdas only read this field when they run, so declaring it after them is fine.
     */
    private var lastInputLength = 0

    private val clickObserver = Observer<Any> {
        val view = it as View
        viewModel.apply {
            // A view with id 0 marks an already handled click
            if (view.id != 0) {
                when (view.id) {
                    R.id.btn_submit_mpin -> {
                        viewModel.trackScreenEvent(
                            "click",
                            "btn_submit_mpin_click",
                            getAnalyticsKey("")
                        )
                        // The re-entry must equal the new PIN from the previous step. "1234"
                        // against "1234" sends the request, while "1243" only shows the match
                        // error.
                        if (mPinInput.value == loading.value) {
                            showProgressBar(true, false)
                            // The request carries the old PIN from confirmMPin and the confirmed
                            // new PIN from mPinInput.
                            changeMPinUseCase.execute(
                                ChangeMPinRequestHashMap.getChangeMPinHashMap(confirmMPin.value!!, mPinInput.value!!),
                                ApiRequestType.CHANGEMPIN
                            ) {
                                // The success result is cast to AddReferralResponse, and its
                                // status is passed on to statusObserver through responseStatus.
                                onSuccess = { result ->
                                    showProgressBar(false, false)
                                    responseStatus.value = (result as AddReferralResponse).status
                                }
                                // Transport errors go to handleError and never reach
                                // responseStatus.
                                onError = {
                                    showProgressBar(false, false)
                                    handleError(it)
                                }
                                onCancel = { }
                            }
                        } else {
                            val error = requireActivity().getString(R.string.match_mpin_error)
                            binding.otpLayout.error = error
                        }
                    }
                }
                // The reset runs after every click that is not yet handled, whatever its id, so
                // one click leads to at most one request.
                val handledView = View(requireContext())
                handledView.id = 0
                clickEvent.value = handledView
            }
        }
    }

    private val statusObserver = Observer<Any> {
        val status = it as Status?
        status?.let {
            // Code "0" means success, and the whole activity closes. Code "1113" also sets
            // CommonUtils.isMPinLocked before the error is shown. Every other code only shows the
            // error and steps back.
            when(it.code) {
                "0" -> {
                    CommonUtils.isPinChangeSuccessful = true
                    requireActivity().finish()
                }
                "1113" -> {
                    CommonUtils.isMPinLocked = true
                    showStatusError(status)
                }
                else -> {
                    showStatusError(status)
                }
            }
        }
    }

    override fun onDestroyView() {
        viewModel.mPinInput.removeObservers(viewLifecycleOwner)
        viewModel.clickEvent.removeObservers(viewLifecycleOwner)
        viewModel.responseStatus.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onResume() {
        viewModel.trackScreenEvent("view", getAnalyticsKey(""), "")
        super.onResume()
    }

}
