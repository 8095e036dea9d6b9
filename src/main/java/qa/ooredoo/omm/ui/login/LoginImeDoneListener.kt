package qa.ooredoo.omm.ui.login

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.databinding.EnterOtpBinding
import app.databinding.LoginBinding
import app.databinding.OtpInputBinding
import app.databinding.QidBindingBase
import app.databinding.SetMpinBinding
import pb.checkType
import rg.validateByType

/**
 * The keyboard's Done on the login screens' fields (ImeDoneListener's kinds 7 to 12, moved to the
 * login screens): when the field's input passes its check, the screen's submit button is clicked.
 * kind picks the screen and target must be that screen. Every path reports the action handled.
 */
class LoginImeDoneListener(@JvmField val kind: Int, @JvmField val target: Any) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (kind) {
            12 -> {
                if (actionId != EditorInfo.IME_ACTION_DONE) return true

                target as VerificationCodeActivity

                //pass if not error
                if ((target.binding as OtpInputBinding).otpInput.checkType("otp")) {
                    // A valid OTP here triggers backButton rather than nextButton.
                    (target.binding as OtpInputBinding).backButton.performClick()
                }
                return true
            }
            10 -> {
                if (actionId != EditorInfo.IME_ACTION_DONE) return true

                target as LoginActivity

                //pass if not error
                if ((target.binding as LoginBinding).edtMobileNo.text.toString().validateByType("msisdn")) {
                    (target.binding as LoginBinding).btnSubmitLogin.performClick()
                }
                return true
            }
            9 -> {
                if (actionId != EditorInfo.IME_ACTION_DONE) return true

                target as EnterQidActivity

                //pass if not error
                if ((target.binding as QidBindingBase).etEnterQid.text.toString().validateByType("qid")) {
                    (target.binding as QidBindingBase).btnSubmitQid.performClick()
                }
                return true
            }
            8 -> {
                if (actionId != EditorInfo.IME_ACTION_DONE) return true

                target as EnterOtpActivity

                //pass if not error
                if ((target.binding as EnterOtpBinding).edtOtp.checkType("otp")) {
                    (target.binding as EnterOtpBinding).btnSubmitOtp.performClick()
                }
                return true
            }
            7 -> {
                if (actionId != EditorInfo.IME_ACTION_DONE) return true

                target as EnterMpinActivity

                //pass if not error
                if ((target.binding as SetMpinBinding).edtSetupMpin.checkType("otp")) {
                    // The PIN field is validated with the "otp" type.
                    (target.binding as SetMpinBinding).btnSubmitMpin.performClick()
                }
                return true
            }
            11 -> {
                if (actionId != EditorInfo.IME_ACTION_DONE) return true

                target as SetMpinActivity

                //pass if not error
                if ((target.binding as SetMpinBinding).edtSetupMpin.checkType("otp")) {
                    (target.binding as SetMpinBinding).btnSubmitMpin.performClick()
                }
                return true
            }
            else -> return true
        }
    }
}
