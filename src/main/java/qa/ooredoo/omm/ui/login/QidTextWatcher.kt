/*
 * Text watcher for the EnterQidActivity input, and onTextChanged is the only callback that acts.
 * On each change it clears the QID field error and enables the submit button based on length: mode
 * 0 needs exactly 11 characters, and any other mode needs at least 5.
 */
package qa.ooredoo.omm.ui.login

import app.databinding.QidBindingBase

import android.text.Editable
import android.text.TextWatcher
import app.util.CommonUtils

class QidTextWatcher(
    private val activity: EnterQidActivity,
    private val mode: Int,
) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        when (mode) {
            0 -> {}
            else -> {}
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        when (mode) {
            0 -> {}
            else -> {}
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> with(activity) {
                CommonUtils.run {
                    // The error is cleared on every change, so a message from a failed submit
                    // disappears as soon as the user edits.
                    hasError = false
                    (binding as QidBindingBase).etEnterQidLayout.error = null
                    (binding as QidBindingBase).etEnterQid.postInvalidate()
                    // In mode 0, 10 characters keep the button disabled, 11 enable it, and a 12th
                    // disables it again.
                    setButtonEnabledState(
                        (binding as QidBindingBase).btnSubmitQid,
                        s.length == 11,
                    )
                }
            }
            else -> with(activity) {
                CommonUtils.run {
                    hasError = false
                    (binding as QidBindingBase).etEnterQidLayout.error = null
                    (binding as QidBindingBase).etEnterQid.postInvalidate()
                    // In other modes, 4 characters keep the button disabled, and 5 or more enable
                    // it with no upper limit.
                    setButtonEnabledState(
                        (binding as QidBindingBase).btnSubmitQid,
                        s.length >= 5,
                    )
                }
            }
        }
    }
}
