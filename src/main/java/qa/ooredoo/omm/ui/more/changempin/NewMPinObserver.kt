/*
 * Observes the new-MPIN step, with kind 0 watching the PIN text and any other kind watching click
 * events. Text changes clear the field error once something is typed, track the last length for
 * the drawing flag, and gate the submit button. On a submit tap the new MPIN is checked against
 * confirmMPin, which is sent on as "oldmpin"; if they differ, both values go to
 * ConfirmNewMPinFragment.
 */
package qa.ooredoo.omm.ui.more.changempin

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.databinding.ChangeMpinBinding
import qa.ooredoo.omm.R
import app.util.CommonUtils

// kind 0 observes the PIN text, any other kind observes click events
class NewMPinObserver(val fragment: NewMPinFragment, val kind: Int) : Observer<Any> {
    override fun onChanged(value: Any) {
        when(kind){
            0 ->{
                // A growing input clears lastCharDrawn; for example, 3 to 4 characters resets it,
                // while 3 to 2 does not.
                if ((value as String).length > fragment.lastInputLength)
                    CommonUtils.lastCharDrawn = false
                fragment.lastInputLength = value.length
                if(value.isNotEmpty()) {
                    (fragment.binding as ChangeMpinBinding).otpLayout.error = null
                    (fragment.binding as ChangeMpinBinding).otpInput.postInvalidate()
                }
                // Submit is enabled from 4 characters, so "123" keeps it disabled.
                CommonUtils.setButtonEnabledState((fragment.binding as ChangeMpinBinding).btnSubmitMpin, value.length>=4)

            }
            else -> {
                // Id 0 marks the reset value set below, which comes back here and is skipped.
                if ((value as View).id != 0) {
                    when (value.id) {
                        R.id.btn_submit_mpin -> {
                            // Equal values, for example both "1234", show new_mpin_error and stay
                            // on this step.
                            if((fragment.viewModel  as ChangeMPinViewModel).mPinInput.value!! == (fragment.viewModel  as ChangeMPinViewModel).confirmMPin.value!!){
                                (fragment.binding as ChangeMpinBinding).otpLayout.error = fragment.getString(R.string.new_mpin_error)
                            }else {

                                val confim = Bundle()
                                confim.putString("oldmpin", (fragment.viewModel as ChangeMPinViewModel).confirmMPin.value!!)
                                confim.putString("newmpin", (fragment.viewModel as ChangeMPinViewModel).mPinInput.value!!)
                                fragment. replaceFragment(ConfirmNewMPinFragment().apply {
                                    arguments = confim
                                })
                            }
                        }
                    }
                    // Reset the click event with an id of 0 so it is not handled again
                    (fragment.viewModel  as ChangeMPinViewModel).clickEvent.value = View(fragment.requireContext()).apply { id = 0 }
                }
            }
        }
    }
}
