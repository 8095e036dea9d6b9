package qa.ooredoo.omm.ui.exchangehouse

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.databinding.AddBeneficiaryUpiBinding
import app.util.CommonUtils
import qa.ooredoo.omm.R

/** The UPI id field of AddBeneficiaryUPIiDActivity (FieldTextWatcher's ADD_BENEFICIARY_UPI kind, moved to the screen). */
class AddBeneficiaryUpiWatcher(val target: AddBeneficiaryUPIiDActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val frag = target
        var beneficiarySubmitEnabled = true
        // matches requires the whole text to fit upiIdPattern. The Regex is rebuilt on
        // every keystroke.
        if (Regex(frag.regEx).matches(s.toString())) {
            (frag.binding as AddBeneficiaryUpiBinding).textLayoutUpiId?.error = null
            (frag.binding as AddBeneficiaryUpiBinding).textLayoutUpiId?.isErrorEnabled = false
        } else {
            beneficiarySubmitEnabled = false
            // Empty text reads as required, and any other mismatch as invalid. The message
            // is the field hint, a space, then that word.
            val errArg = if (s == null || s.length == 0) R.string.is_required else R.string.is_invalid
            val hint = frag.getString(R.string.txt_beneficiary_upi_id)
            (frag.binding as AddBeneficiaryUpiBinding).textLayoutUpiId?.error = hint + " " + frag.getString(errArg)
            (frag.binding as AddBeneficiaryUpiBinding).textLayoutUpiId?.isErrorEnabled = true
        }
        // Any edit disables submit, hides the registered name and shows the verify
        // container, so the id has to be verified again after every change. The verify
        // button follows the pattern match alone.
        CommonUtils.setButtonEnabledState(
            (frag.binding as AddBeneficiaryUpiBinding).btnSubmit, false
        )
        (frag.binding as AddBeneficiaryUpiBinding).textLayoutUpiId.isEndIconVisible = false
        (frag.binding as AddBeneficiaryUpiBinding).tvDocumentIdError.visibility = View.GONE
        (frag.binding as AddBeneficiaryUpiBinding).dividerTwo.visibility = View.GONE
        (frag.binding as AddBeneficiaryUpiBinding).textLayoutRegisteredName.visibility = View.GONE
        (frag.binding as AddBeneficiaryUpiBinding).cnsVerify.visibility = View.VISIBLE
        CommonUtils.setButtonEnabledState(
            (frag.binding as AddBeneficiaryUpiBinding).btnVerify, beneficiarySubmitEnabled
        )
    }

    override fun afterTextChanged(s: Editable?) {}
}
