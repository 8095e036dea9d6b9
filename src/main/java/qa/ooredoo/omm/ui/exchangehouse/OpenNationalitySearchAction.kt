/*
 * Opens the nationality search screen only after a place of birth has been chosen, passing that
 * place and the recipient's piType as extras. With an empty place of birth the call does nothing.
 */
package qa.ooredoo.omm.ui.exchangehouse

import android.content.Intent

class OpenNationalitySearchAction(private val fragment: OtherExchangeHouseRecipientInformationFragment) : () -> Unit {
    override fun invoke() {
        if(fragment.placeOfBirth.isNotEmpty()) {
            val nationalitySearch = Intent(fragment.requireContext(), OtherExchangeSearchNationalityActivity::class.java)
            nationalitySearch.putExtra("recipientPLACEOFBIRTH", fragment.placeOfBirth)
            nationalitySearch.putExtra("piType", fragment.capturedRecipientInfo.piType)
            fragment.nationalityLauncher.launch(nationalitySearch, null)
        }
    }
}
