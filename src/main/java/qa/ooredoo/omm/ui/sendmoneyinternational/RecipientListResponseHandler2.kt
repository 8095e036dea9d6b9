/*
 * Applies a recipient list response to SelectRecipientFragment, but only while its view is
 * RESUMED; otherwise the response is dropped. The counts go into bankDetails and are also shared
 * through CommonUtils.addedRecipientCount. The recipients list is then replaced and either shown
 * in the adapter or, if empty, answered by a click on iconView.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.lifecycle.Lifecycle
import app.databinding.CoordinatorRecyclerBinding
import qa.ooredoo.omm.data.model.responsemodel.RecipientInfo
import qa.ooredoo.omm.data.model.responsemodel.RecipientListResponse
import app.util.CommonUtils

/** Handles the recipient list response for SelectRecipientFragment. */
class RecipientListResponseHandler2(
    private val fragment: SelectRecipientFragment,
) : Function1<Any?, kotlin.Unit> {
    override fun invoke(p1: Any?) {
        val it = p1 as RecipientListResponse
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (fragment.callPending) {
                fragment.callPending = false
            }
            fragment.bankDetails = AddedRecipientCount(
                it.mgBenfCount,
                it.aldarBenfCount,
                it.alzamanBenfCount,
                it.gulfBenfCount,
                it.arabBenfCount,
                it.oorExBenfCount,
                it.ordWalletCount,
                it.thunesExBenfCount ?: 0,
                it.qnbBankCount,
                it.localBankCount,
                it.irBenfMax,
                it.qnbBankMax,
                it.localBankMax
            )
            CommonUtils.addedRecipientCount = fragment.bankDetails
            fragment.recipients.clear()
            // When worldwideRestricted is set, beneficiaries of type "INTL_TRNSF" are removed. For
            // example, three beneficiaries with one such type leave two.
            fragment.recipients = if (fragment.worldwideRestricted) {
                it.beneficiaryList?.filter { recipient ->
                    recipient.beneficiaryType != "INTL_TRNSF"
                } as ArrayList<RecipientInfo>
            } else {
                it.beneficiaryList as ArrayList<RecipientInfo>
            }

            if (fragment.recipients.size > 0) {
                // recipientAdapter must already be set, or the !! throws.
                fragment.recipientAdapter!!.setItems(fragment.recipients)
            } else {
                (fragment.binding as CoordinatorRecyclerBinding).iconView.performClick()
            }
        }
    }
}
