/*
 * Runs the middle step, where the user enters the new PIN. The old PIN arrives as an argument and
 * is kept in confirmMPin. Submit is enabled from four characters of input. A submit click adds
 * ConfirmNewMPinFragment above this step with both PINs as arguments, under the back-stack name
 * "confirm". Clicks are ignored while progress is shown and once they have been marked handled.
 */
package qa.ooredoo.omm.ui.more.changempin

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.view.View
import androidx.lifecycle.Observer
import app.databinding.ChangeMpinBinding
import app.dispatch4.ActionRunnable
import app.util.CommonUtils
import androidx.lifecycle.ViewModelProvider
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.common.ImeDoneListener

class NewMPinFragment : BaseBottomSheetFragment<ChangeMpinBinding, ChangeMPinViewModel>() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun createViewModel(): ChangeMPinViewModel {
        return ViewModelProvider(this, viewModelFactory)[ChangeMPinViewModel::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_change_mpin
    }

    override fun initViews() {
        binding.viewModel = viewModel
        viewModel.messageHeader.value = getString(R.string.new_mpin)
        if (arguments != null && requireArguments().containsKey("oldmpin")) {
            val oldMPin = requireArguments().getString("oldmpin")
            // An empty old PIN is not stored, and confirmMPin then goes forward as it stands.
            if (oldMPin!!.isNotEmpty()) {
                viewModel.confirmMPin.value = oldMPin
            }
        }
        viewModel.mPinInput.observe(viewLifecycleOwner, pinObserver)
        viewModel.clickEvent.observe(viewLifecycleOwner, stateObserver)
        CommonUtils.setButtonEnabledState(binding.btnSubmitMpin, false)
        CommonUtils.disablePastLengths(requireActivity())
        binding.otpInput.setOnEditorActionListener(ImeDoneListener(14, this))
        // ActionRunnable(5, this) runs on the main thread 100 ms later, after initViews has
        // returned.
        Handler(Looper.getMainLooper()).postDelayed(ActionRunnable(5, this), 100)
        // The input field is set to a fresh empty Editable, so the step starts blank.
        val editable: Editable = Editable.Factory.getInstance().newEditable("")
        binding.otpInput.text = editable

    }

    private val pinObserver = Observer<Any> {
        val text = it as String
        if (text.length > lastInputLength)
            CommonUtils.lastCharDrawn = false
        lastInputLength = text.length
        // Typing removes any error shown on the input layout.
        if (text.isNotEmpty()) {
            binding.otpLayout.error = null
            binding.otpInput.postInvalidate()
        }
        CommonUtils.setButtonEnabledState(binding.btnSubmitMpin, text.length >= 4)
    }

    var lastInputLength = 0

    private val stateObserver = Observer<Any> {
        val view = it as View
        viewModel.apply {
            // The `!!` needs showProgress to hold a value, and while it is true, submit clicks do
            // nothing.
            if (!showProgress.value!! && view.id != 0) {
                when (view.id) {
                    R.id.btn_submit_mpin -> {
                        // Add, not replace, keeps this step under the confirm step. Popping the
                        // confirm step after a failure returns here.
                        val transaction = requireActivity().supportFragmentManager.beginTransaction()
                        val confirmMPinFragment = ConfirmNewMPinFragment()
                        confirmMPinFragment.arguments = Bundle().apply {
                            // The confirm step reads "oldmpin" as the old PIN and "newmpin" as the
                            // PIN the re-entry must match.
                            putString("oldmpin", confirmMPin.value)
                            putString("newmpin", mPinInput.value)
                        }
                        transaction.add(R.id.root_view_container, confirmMPinFragment)
                            .setReorderingAllowed(true).addToBackStack("confirm")
                            .commit()
                    }
                }
                // A fresh View with id 0 marks the click handled, so a re-delivered value cannot
                // match btn_submit_mpin and open the confirm step twice.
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
        viewModel.trackScreenEvent("view", getAnalyticsKey(""), "")
        super.onResume()
    }

}
