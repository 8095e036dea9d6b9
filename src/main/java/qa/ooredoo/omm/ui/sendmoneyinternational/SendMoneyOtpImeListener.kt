package qa.ooredoo.omm.ui.sendmoneyinternational

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.databinding.EnterOtpBinding
import pb.checkType

/**
 * The send-money OTP field's keyboard action (kind 22 of the merged
 * qa.ooredoo.omm.ui.common.ImeDoneListener, standing here so the OTP screen does not wait for the
 * other screens of that listener): "done" on a valid OTP presses submit. Every action is reported
 * as handled.
 */
class SendMoneyOtpImeListener(private val target: EnterOtpSendMoneyActivity) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) return true
        //pass if not error
        if ((target.binding as EnterOtpBinding).otpInput.checkType("otp")) {
            (target.binding as EnterOtpBinding).nextButton.performClick()
        }
        return true
    }
}
