/*
 * Applies a lookup response to state shared with the fragment. The previous error and
 * lastLookupValue are always reset first. Success sets the branch name and lookupDone, and may
 * replay a deferred next step; failure drops that step.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.view.View
import android.widget.TextView
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.GetRemittanceTransactionResponse

/**
 * [RecipientLookupResultLambda]
 *
 * Handles the routing number lookup result: shows the found branch, or hides the
 * text and shows an error when the response has no entries.
 */
class RecipientLookupResultLambda(private val fragment: IRWhoIsRecipientFragmentNew, private val txtView: TextView) : (GetRemittanceTransactionResponse) -> Unit {
    override fun invoke(response: GetRemittanceTransactionResponse) {
        fragment.textInputLayout?.setError(null);
        fragment.lastLookupValue = "";
        if (response.keyValueList != null && response.keyValueList.isNotEmpty()) {
            // Only the first entry is used; for example, key 1234 with value Main Branch gives
            // "1234 - Main Branch".
            fragment.capturedRecipientInfo.bankBranchName = (
                response.keyValueList[0].key.toString() + " - " + response.keyValueList[0].value
            );
            txtView.visibility = View.VISIBLE
            txtView.text = fragment.capturedRecipientInfo.bankBranchName
            fragment.lookupDone = true
            // A next step requested before this result arrived is replayed by clicking
            // closeButton, with the flag cleared first so it fires once.
            if (fragment.pendingNext) {
                fragment.pendingNext = false
                fragment.binding.closeButton.performClick()
            }
        } else {
            // On failure the deferred step is dropped, not replayed.
            if (fragment.pendingNext) {
                fragment.pendingNext = false
            }
            txtView.visibility = View.GONE
            txtView.text = ""
            // The error text and onLookupFailed both run only when the fragment has an input
            // layout.
            fragment.textInputLayout?.let {
                it.setError(fragment.getString(R.string.txt_enter_valid_rno))
                fragment.onLookupFailed()
            }
        }
    }
}
