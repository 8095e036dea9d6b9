package qa.ooredoo.omm.ui.exchangehouse

import android.content.Intent

/**
 * A tap on a place-of-birth field that offers options (OtherExchangeHouseKeyValueHandler makes it a
 * picker when the place-of-birth list came back): opens the search over that list, which the
 * search screen reads under "recipientPLACEOFBIRTH" when no nationality list is passed (as the
 * nationality action passes its list and piType); the pick comes back through the form's
 * place-of-birth launcher.
 */
class PlaceOfBirthClickAction(private val fragment: OtherExchangeHouseRecipientInformationFragment) : () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.requireContext(), OtherExchangeSearchNationalityActivity::class.java)
        intent.putExtra("recipientPLACEOFBIRTH", fragment.keyValueList)
        intent.putExtra("piType", fragment.capturedRecipientInfo.piType)
        fragment.pobLauncher.launch(intent, null)
    }
}
