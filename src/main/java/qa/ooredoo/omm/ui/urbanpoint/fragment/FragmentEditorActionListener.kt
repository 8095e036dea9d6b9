/*
 * Handles the keyboard Done action for two bottom-sheet screens: screen 0 is the mobile-number
 * fragment, and any other value is the OTP fragment. On Done, the entered text is checked with
 * CryptoUtils.validateByType under the matching type, and only text that passes triggers a click.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import rg.CryptoUtils

class FragmentEditorActionListener(val owner: BaseBottomSheetFragment<*, *>, val screen: Int) :
    TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (screen) {
            0 -> {
                // The cast throws a ClassCastException if owner is not this fragment type, so
                // screen must match the owner passed in.
                val fragment = owner as UpMobileNumberFragment
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (CryptoUtils.validateByType(
                            fragment.binding.inputField.text.toString(), "msisdn"
                        )
                    ) {
                        fragment.binding.inputField.performClick()
                    }
                }
            }

            else -> {
                val fragment = owner as UPOtpFragment
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (CryptoUtils.validateByType(fragment.binding.otpInput.text.toString(), "otp")) {
                        fragment.binding.nextButton.performClick()
                    }
                }
            }
        }
        // True is returned for every action, including ones other than Done, so the event is
        // always reported as handled.
        return true
    }
}
