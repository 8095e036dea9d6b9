package qa.ooredoo.omm.ui.login

import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageButton
import app.databinding.SetMpinBinding
import app.util.CommonUtils
import kotlin.jvm.internal.Ref.IntRef

/**
 * The MPIN field of the set-MPIN screen (MultiModeTextWatcher's mode 5, moved to the screen):
 * [target] keeps the length before each edit; a non-empty edit clears the PIN error, and submit is
 * enabled at four digits.
 */
class SetMpinWatcher(val target: IntRef, val host: SetMpinActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        (target as IntRef).element = s!!.length
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        var enabled: Boolean = true
        val length: Int = s!!.length
        val activity: SetMpinActivity = host as SetMpinActivity
        // On this screen the error is cleared only while some text remains.
        if(length > 0) {
            CommonUtils.errorShown = false
            (activity.binding as SetMpinBinding).edtSetupMpinLayout.setError(null)
            (activity.binding as SetMpinBinding).edtSetupMpin.postInvalidate()
        }
        if(s.length > (target as IntRef).element) {
            CommonUtils.inputGrowing = false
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
