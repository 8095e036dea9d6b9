/*
 * Opens the recipient screen to edit the beneficiary shown on the review screen. It sets the
 * editing flags in CommonUtils and on recipientData, and copies the review fragment's recipient
 * fields into an InternalRecipientInfo. It then pushes a new IRWhoIsRecipientFragmentNew that
 * carries both objects. The replaced container depends on selectFragment: the FX-rate container
 * when it is "fx_rate", otherwise myFragment.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.os.Bundle
import qa.ooredoo.omm.R
import androidx.fragment.app.FragmentTransaction
import app.util.CommonUtils
import utils.FragmentNames

class ShowRecipientFragmentAction(
    private val fragment: IrReviewTransfertFragment,
    private val fragmentTransaction: FragmentTransaction
) : () -> Unit {
    override fun invoke() {
        CommonUtils.isEditingBeneficiary = true
        fragment.recipientData.recipientMode = RecipientMode.BENF_EDIT
        val recipientId = fragment.recipientData.recipientId
        // The constructor arguments are positional, so their order must match
        // InternalRecipientInfo's parameter order.
        val recipientSelfData = InternalRecipientInfo(
            recipientId, fragment.firstName, fragment.middleName, fragment.lastName, fragment.mobileNumber,
            fragment.countryCode, fragment.nationality, fragment.relationship,
            fragment.address, fragment.city, fragment.idNumber, fragment.documents
        )
        // The branches differ only in the selectFragment argument and the container id; each adds
        // its replace to the back stack, so Back undoes it.
        if (fragment.selectFragment == "fx_rate") {
            IRWhoIsRecipientFragmentNew().apply {
                arguments = Bundle().apply {
                    putString("selectFragment", "fx_rate")
                    putParcelable("recipientData", fragment.recipientData)
                    putParcelable("recipientInfo", recipientSelfData)
                }
                fragment.parentFragmentManager.beginTransaction().let {
                    it.replace(R.id.fx_rate_fragment, this, null)
                    it.addToBackStack(null)
                    it.commit()
                }
            }
        } else {
            IRWhoIsRecipientFragmentNew().apply {
                arguments = Bundle().apply {
                    putString("selectFragment", FragmentNames.recipientScreen)
                    putParcelable("recipientData", fragment.recipientData)
                    putParcelable("recipientInfo", recipientSelfData)
                }
                fragment.parentFragmentManager.beginTransaction().let {
                    it.replace(R.id.myFragment, this, null)
                    it.addToBackStack(null)
                    it.commit()
                }
            }
        }
    }
}
