/*
 * Opens the same search screen used for nationality, but under a place-of-birth extra key with the
 * fragment's pobItems and through pobSearchLauncher. An empty pobItems list makes this a no-op.
 */
package qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock

import android.content.Intent
import qa.ooredoo.omm.ui.exchangehouse.OtherExchangeSearchNationalityActivity

class PlaceOfBirthSearchLauncher (private val fragment: InternalAmlBeneficiaryAdditionalInfoFragment): () -> Unit{

    override fun invoke() {
        if (fragment.pobItems.isNotEmpty()) {
            val intent =
                Intent(fragment.requireContext(), OtherExchangeSearchNationalityActivity::class.java)
            intent.putExtra("recipientPLACEOFBIRTH", fragment.pobItems)
            fragment.pobSearchLauncher.launch(intent)
        }
    }
}
