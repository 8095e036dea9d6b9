/*
 * Turns the terms-and-conditions text view into a link. The localized label is paired with a
 * ClickHandler built from 3 and the fragment, and the pair is passed to setupLink.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.topuprevamp.schedulepay.ClickHandler

class TermsLinkSetupAction(
    private val fragment: UPPurchasedOfferDetailFragment
) : Function0<Unit> {

    override fun invoke() {
        val pair = Pair(
            fragment.getString(R.string.terms_amp_conditions),
            ClickHandler(3, fragment)
        )

        with(fragment.binding.tvTermsAndConditions) {
            setupLink(pair)
        }
    }
}
