/*
 * Runs the first step, where the user enters the current PIN. Submit is enabled once the input
 * reaches four characters. On submit, the input is copied into confirmMPin and NewMPinFragment is
 * added above this step with that value under "oldmpin", under the back-stack name "new_mpin".
 * From here on, confirmMPin carries the old PIN through the flow. onResume clears
 * CommonUtils.isMPinLocked each time this step resumes.
 */
package qa.ooredoo.omm.ui.more.changempin

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.databinding.ChangeMpinBinding
import app.util.CommonUtils
import androidx.lifecycle.ViewModelProvider
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.common.ImeDoneListener

class OldMPinFragment : BaseBottomSheetFragment<ChangeMpinBinding, ChangeMPinViewModel>() {
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun createViewModel(): ChangeMPinViewModel {
        return ViewModelProvider(this, viewModelFactory)[ChangeMPinViewModel::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_change_mpin
    }

    override fun initViews() {
        binding.viewModel = viewModel
        viewModel.messageHeader.value = getString(R.string.old_mpin)
        viewModel.mPinInput.observe(viewLifecycleOwner, pinObserver)
        viewModel.clickEvent.observe(viewLifecycleOwner, stateObserver)
        CommonUtils.setButtonEnabledState(binding.btnSubmitMpin, false)
        CommonUtils.disablePastLengths(requireActivity())
        binding.otpInput.setOnEditorActionListener(ImeDoneListener(15, this))
    }


    private val pinObserver = Observer<Any> {
        val text = it as String
        if (text.length > lastInputLength)
            CommonUtils.lastCharDrawn = false
        lastInputLength = text.length
        // This step never sets an error, so typing only redraws the field.
        if (text.isNotEmpty())
            binding.otpInput.postInvalidate()
        // For example, "12" keeps submit disabled and "1234" enables it.
        CommonUtils.setButtonEnabledState(binding.btnSubmitMpin, text.length >= 4)
    }

    var lastInputLength = 0

    private val stateObserver = Observer<Any> {
        val view = it as View
        viewModel.apply {
            // The `!!` needs showProgress to hold a value. Clicks are dropped while progress shows
            // or when the value is already marked handled with id 0.
            if (!showProgress.value!! && view.id != 0) {
                when (view.id) {
                    R.id.btn_submit_mpin -> {
                        // confirmMPin holds the old PIN here, and the new-PIN step and the request
                        // later read it under that name.
                        confirmMPin.value = mPinInput.value
                        val transaction =
                            requireActivity().supportFragmentManager.beginTransaction()
                        val newMPinFragment = NewMPinFragment()
                        newMPinFragment.arguments = Bundle().apply {
                            putString("oldmpin", confirmMPin.value)
                        }
                        // Added on the back stack, so back from the next step pops it and returns
                        // here.
                        transaction.add(R.id.root_view_container, newMPinFragment)
                            .setReorderingAllowed(true).addToBackStack("new_mpin")
                            .commit()
                    }
                }
                // Marks the click handled with an id-0 view, so a re-delivered value cannot open
                // the next step twice.
                clickEvent.value = View(context).apply { id = 0 }
            }
        }
    }

    override fun onDestroyView() {
        viewModel.mPinInput.removeObservers(viewLifecycleOwner)
        viewModel.clickEvent.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onResume() {
        // Clears the lock flag that the confirm step sets on code "1113".
        CommonUtils.isMPinLocked = false
        viewModel.trackScreenEvent("view", getAnalyticsKey(""), "")
        super.onResume()
    }

}
