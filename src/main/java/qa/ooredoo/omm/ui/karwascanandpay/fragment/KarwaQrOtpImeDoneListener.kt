package qa.ooredoo.omm.ui.karwascanandpay.fragment

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import pb.checkType

/**
 * The Karwa QR OTP field's kind (6) of the merged qa.ooredoo.omm.ui.common.ImeDoneListener: Done presses next
 * when the OTP passes its check.
 */
class KarwaQrOtpImeDoneListener(private val target: KarwaQROtpFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) return true
        //pass if not error
        if (target.binding.otpInput.checkType("otp")) {
            target.binding.nextButton.performClick()
        }
        return true
    }
}
