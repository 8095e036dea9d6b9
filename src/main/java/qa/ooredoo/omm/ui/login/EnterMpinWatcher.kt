package qa.ooredoo.omm.ui.login

import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageButton
import app.databinding.SetMpinBinding
import app.util.CommonUtils
import kotlin.jvm.internal.Ref.IntRef

/**
 * The MPIN field of the MPIN entry screen (MultiModeTextWatcher's mode 4, moved to the screen):
 * [target] keeps the length before each edit; an edit clears the PIN error, notes a growing input,
 * and submit is enabled at four digits.
 */
class EnterMpinWatcher(val target: IntRef, val host: EnterMpinActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        (target as IntRef).element = s!!.length
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        var enabled: Boolean = true
        // Each change clears the previous PIN error, including deletions.
        CommonUtils.errorShown = false
        val activity: EnterMpinActivity = host as EnterMpinActivity
        (activity.binding as SetMpinBinding).edtSetupMpinLayout.setError(null)
        (activity.binding as SetMpinBinding).edtSetupMpinLayout.postInvalidate()
        if(s!!.length > (target as IntRef).element) {
            CommonUtils.inputGrowing = true
        }
        val submitButton: ImageButton = (activity.binding as SetMpinBinding).btnSubmitMpin
        // Submit is enabled only at exactly 4 characters.
        if(s.length == 4) {
        } else {
            enabled = false
        }
        CommonUtils.setButtonEnabledState(submitButton, enabled)
    }

    override fun afterTextChanged(s: Editable?) {

    }
}
