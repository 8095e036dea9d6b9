/*
 * Turns an EnableVirtualCardResponse into a CommonIdName and hands it to the home fragment's
 * virtual card view, but only while the fragment's view is resumed.
 */
package qa.ooredoo.omm.ui.dashboard

import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.data.model.responsemodel.CommonIdName
import qa.ooredoo.omm.data.model.responsemodel.EnableVirtualCardResponse
import app.util.CommonUtils

class CardDetailsCallback(val fragment: HomeFragment) : (EnableVirtualCardResponse) -> Unit {
    override fun invoke(response: EnableVirtualCardResponse) {
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // A null expiry and an expiry that toCardExpiry maps to null both end up as an empty
            // string.
            val expDate = if (response.expDate == null) "" else CommonUtils.toCardExpiry(response.expDate!!) ?: ""
            val name = if (response.cardNumber == null) "" else response.cardNumber!!
            var embossingName = if (response.embossingName == null) "" else response.embossingName!!
            var cvv = if (response.cvv2 == null) "" else response.cvv2!!

            // The slots hold the card number, embossing name, CVV and expiry, in that order, and
            // the last four are left empty.
            fragment.showVirtualCardDetails(CommonIdName(name, embossingName, cvv, expDate, "", "", "", ""))
        }
    }
}
