/*
 * Passes the subtitle TextView of the checkbox binding to TextLinks.setupLink, pairing the terms
 * and conditions string with an EkycTermsClickListener bound to the same fragment.
 */
package qa.ooredoo.omm.ui.ekyc.fragment

import app.util.TextLinks
import app.databinding.MaterialButtonCheckBoxBinding
import qa.ooredoo.omm.R

internal class TermsLinkSetup(private val fragment: EKYCVideoVerificationFragment) :
    () -> Unit {
    override fun invoke() {
        val textView = (fragment.binding as MaterialButtonCheckBoxBinding).subtitleText
        val termsAndConditions = fragment.getString(R.string.terms_and_conditions)
        val onClickListener = EkycTermsClickListener(fragment)
        TextLinks.setupLink(
            textView, Pair(
                termsAndConditions,
                onClickListener
            )
        )
    }
}
