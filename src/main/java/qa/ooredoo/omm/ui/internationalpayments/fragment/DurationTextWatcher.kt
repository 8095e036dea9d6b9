package qa.ooredoo.omm.ui.internationalpayments.fragment

import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageButton
import app.util.CommonUtils

class DurationTextWatcher(
    private val savedIndex: Int,
    label: String,
    regex: String,
    type: String,
    private val btnSubmit: ImageButton
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // index must be within filledStates. The array is shared by every field on the
        // duration screen.
        IntlPaymentsScheduleDurationFragment.filledStates[savedIndex] = !(s.isNullOrEmpty())
    }

    /**
     * Every watcher re-evaluates all fields, so clearing any field disables the button again.
     */
    override fun afterTextChanged(s: Editable?) {
        // The submit button is enabled once every field holds text
        CommonUtils.setButtonEnabledState(
            btnSubmit,
            IntlPaymentsScheduleDurationFragment.filledStates.size == IntlPaymentsScheduleDurationFragment.filledStates.count { it }
        )
    }
}
