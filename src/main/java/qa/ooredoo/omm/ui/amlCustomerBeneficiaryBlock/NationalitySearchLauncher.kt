/*
 * Opens the nationality search screen with the fragment's nationality list through the fragment's
 * launcher, so the result returns to the fragment. Nothing happens while that list is empty.
 */
package qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock

import android.content.Intent
import qa.ooredoo.omm.ui.exchangehouse.OtherExchangeSearchNationalityActivity

class NationalitySearchLauncher (private val fragment: InternalAmlBeneficiaryAdditionalInfoFragment): () -> Unit{

    override fun invoke() {
        if (fragment.nationalityItems.isNotEmpty()) {
            val intent =
                Intent(fragment.requireContext(), OtherExchangeSearchNationalityActivity::class.java)
            intent.putExtra("recipientNationalityList", fragment.nationalityItems)
            fragment.nationalitySearchLauncher.launch(intent)
        }
    }
}
