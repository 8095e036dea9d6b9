package qa.ooredoo.omm.ui.sendmoneyinternational

import android.view.View
import android.widget.TextView
import app.databinding.FormBinding
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.GetRemittanceTransactionResponse
import kotlin.jvm.internal.Lambda

class RecipientIfscResponseHandler(
    private val fragment: IRWhoIsRecipientFragmentNew,
    private val txtView: TextView
) : Lambda<Unit>(1), (Any) -> Unit {

    override fun invoke(it: Any) {
        // Unchecked cast: any other result type throws ClassCastException.
        val response = it as GetRemittanceTransactionResponse
        // The error and stored IFSC code are reset on every lookup result, found or not.
        fragment.ifscInputLayout?.error = null
        fragment.ifscCode = ""
        if (!response.keyValueList.isNullOrEmpty()) {
            // Only the first entry is used, shown as "key - value"; an empty list is treated
            // as no branch found.
            fragment.capturedRecipientInfo.bankBranchName = response.keyValueList!![0].key + " - " + response.keyValueList!![0].value
            txtView.visibility = View.VISIBLE
            txtView.text = fragment.capturedRecipientInfo.bankBranchName
            fragment.isIfscValid = true

            // Perform the click that was deferred until the IFSC lookup finished
            if (fragment.pendingIfscClick) {
                // Cleared before performClick so the repeated click does not find the flag still
                // set.
                fragment.pendingIfscClick = false
                (fragment.binding as FormBinding).closeButton.performClick()
            }
        } else {
            // No branch found for the IFSC: drop the deferred click
            if (fragment.pendingIfscClick) {
                fragment.pendingIfscClick = false
            }
            txtView.visibility = View.GONE
            txtView.text = ""
            fragment.ifscInputLayout?.run {
                error = fragment.getString(R.string.txt_enter_valid_ifsc)
                fragment.onIfscInvalid()
            }
        }
    }
}
