/*
 * Back or continue action for SetMpinActivity. When isReady is set, it clears the stored first
 * entry, the input and the header and resets the character counter. Otherwise it opens
 * VerificationCodeActivity with the number, credential status and ISD code, then finishes.
 */
package qa.ooredoo.omm.ui.login

import app.databinding.SetMpinBinding

import android.content.Intent
import kotlin.jvm.internal.Ref
import qa.ooredoo.omm.R

class NavigateToVerificationAction(
    private val setMpinActivity: SetMpinActivity,
    private val charLength: Ref.IntRef,
    private val mobNo: String,
    private val isCode: String,
    private val credentialStatus: String,
) : Function0<Unit> {
    override fun invoke() {
        val setMpinActivity = setMpinActivity
        val charLength = charLength
        val mobNo = mobNo
        val isCode = isCode
        val credentialStatus = credentialStatus
        // isReady true means the first MPIN has already been entered, so this returns to the
        // first-entry step and the user stays on the screen.
        if (setMpinActivity.isReady) {
            setMpinActivity.isReady = false
            setMpinActivity.msisdn = ""
            (setMpinActivity.binding as SetMpinBinding).edtSetupMpin.setText("")
            (setMpinActivity.binding as SetMpinBinding).tvMpinHeader.text = setMpinActivity.getString(R.string.setup_mpin)
            // The counter is a Ref.IntRef, so the reset is seen by any other holder of the same
            // reference.
            charLength.element = 0
        } else {
            Intent(setMpinActivity, VerificationCodeActivity::class.java).apply {
                putExtra("msisdn", mobNo)
                putExtra("credentialStatus", credentialStatus)
                putExtra("isdCode", isCode)
            }.run(setMpinActivity::startActivity)
            setMpinActivity.finish()
        }
    }
}
