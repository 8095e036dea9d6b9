package qa.ooredoo.omm.ui.payments

import android.text.Editable
import android.text.TextWatcher
import app.util.CommonUtils

/**
 * The DPS admission number field's kind (DPS_ADMISSION_NUMBER, 24) of the merged FieldTextWatcher: at least 4
 * characters enable submit.
 */
class AdmissionNumberWatcher(private val fragment: DPSAdmissionNumberFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val text = s!!
        CommonUtils.setButtonEnabledState(fragment.binding.btnSubmitCardNumber, text.length >= 4)
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
