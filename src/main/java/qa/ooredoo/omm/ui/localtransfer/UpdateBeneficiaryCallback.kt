/*
 * Handles the update-beneficiary reply and does nothing unless the fragment's view lifecycle is
 * resumed. When it is, it stores the returned beneficiary id if present. In edit mode the user
 * stays on the screen: the name inputs are copied into recipientData, the combined name is shown,
 * the screen switches to MGMT_EDIT and a green "recipient updated" snackbar is posted. Otherwise
 * it moves on to the enter-amount screen.
 */
package qa.ooredoo.omm.ui.localtransfer

import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry

import kotlin.jvm.internal.Lambda

import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.UpdateBeneficiaryResponse
import app.navigation.Screens
import qa.ooredoo.omm.ui.sendmoneyinternational.RecipientMode

import app.databinding.AbstractEnterAmountBinding

import app.util.FeedbackHelper

class UpdateBeneficiaryCallback(private val fragment: WhoIsRecipientFragment, private val fragmentTransaction: FragmentTransaction) :
    Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val response = p1 as UpdateBeneficiaryResponse
        // Unlike the add flow, even the beneficiary id is stored only while resumed, so a reply
        // that arrives after the view has left the resumed state changes nothing.
        if ((fragment.viewLifecycleOwner.lifecycle as LifecycleRegistry).currentState == Lifecycle.State.RESUMED) {
            if (response.beneficiaryId != null) {
                fragment.recipientData.beneficiaryId = response.beneficiaryId!!
            }

            if (fragment.isEditMode) {
                fragment.recipientData.mode = RecipientMode.MGMT_EDIT
                val updatedBinding = fragment.binding as AbstractEnterAmountBinding
                fragment.recipientData.firstName = updatedBinding.qidInput.text.toString()
                fragment.recipientData.lastName = updatedBinding.tooltipInput.text.toString()
                // For example, a first name "A" and a last name "B" become "A B".
                val fullName = fragment.recipientData.firstName + " " + fragment.recipientData.lastName
                updatedBinding.sendLimitText.text = fullName
                // The mode is set before applyScreenMode so that the screen is redrawn for
                // MGMT_EDIT.
                fragment.applyScreenMode(fragment.recipientData.mode)
                val viewModel = fragment.viewModel as LocalTransferViewModel
                // LiveData.setValue must run on the main thread, so this callback is expected to
                // be invoked there.
                viewModel.uiErrorLiveData.setValue(UiErrorModel(fragment.getString(R.string.recipient_updated), SnackbarType.GREEN_BAR))
            } else {
                // Outside edit mode the updated recipient is handed to the enter-amount screen,
                // just as a newly added one is.
                FeedbackHelper.replaceFragment(
                    fragmentTransaction,
                    R.id.local_transfer_container,
                    Screens.fragment(fragment.requireContext(), "qa.ooredoo.omm.ui.common.EnterAmountFragment"),
                    fragment.recipientData
                )
            }
        }
    }
}
