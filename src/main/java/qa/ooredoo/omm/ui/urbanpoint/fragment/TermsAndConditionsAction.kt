/*
 * No-argument action that turns the terms-and-conditions text view into a link. It pairs the terms
 * string resource with a BuyOfferClickListener built from the fragment and 2, then passes that
 * pair to setupLink.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import app.databinding.BindingBase as UpBuyOfferDetailBinding
import kotlin.Function0
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R

internal class TermsAndConditionsAction(private val fragment: UPBuyOfferDetailFragment) :
    Lambda<Unit>(0), Function0<Unit> {
    override operator fun invoke() {
        val binding = this.fragment.binding as UpBuyOfferDetailBinding
        val tvTermsAndConditions = binding.tvTermsAndConditions
        val termsText = this.fragment.getString(R.string.terms_amp_conditions)
        val pair =  termsText to BuyOfferClickListener(
            this.fragment,
            2
        )
        tvTermsAndConditions.setupLink(pair)
    }
}
