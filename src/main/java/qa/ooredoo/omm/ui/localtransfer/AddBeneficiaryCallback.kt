/*
 * Handles the add-beneficiary reply. It stores the returned beneficiary id in the fragment's
 * recipientData when one is present and sets CommonUtils.existingRecipientKey to "new_recipient".
 * Only while the fragment's view is resumed does it replace the local transfer container with the
 * enter-amount screen, passing that recipientData along.
 */
package qa.ooredoo.omm.ui.localtransfer

import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry

import kotlin.jvm.internal.Lambda

import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.AddBeneficiaryResponse
import app.navigation.Screens

import app.util.CommonUtils
import app.util.FeedbackHelper

class AddBeneficiaryCallback(private val fragment: WhoIsRecipientFragment, private val fragmentTransaction: FragmentTransaction) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val response = p1 as AddBeneficiaryResponse
        if (response.beneficiaryId != null) {
            fragment.recipientData.beneficiaryId = response.beneficiaryId!!
        }

        CommonUtils.existingRecipientKey = "new_recipient"
        val lifecycle = fragment.viewLifecycleOwner.lifecycle as LifecycleRegistry
        // The id and the key are set even when the view is not resumed; in that case only the
        // navigation is skipped.
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            FeedbackHelper.replaceFragment(fragmentTransaction, R.id.local_transfer_container, Screens.fragment(fragment.requireContext(), "qa.ooredoo.omm.ui.common.EnterAmountFragment"),fragment.recipientData)
        }
    }
}
