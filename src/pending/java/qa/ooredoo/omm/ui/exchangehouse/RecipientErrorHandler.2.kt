package qa.ooredoo.omm.ui.exchangehouse

import androidx.fragment.app.FragmentTransaction
import app.response.ResponseUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.sendmoneyinternational.IrEnterAmountFragment
import app.util.CommonUtils
import app.util.PromoConstants

/**
 * Runs the same navigation as RecipientSuccessHandler: it opens IrEnterAmountFragment for the
 * recipient and adds it to the back stack.
 */
class RecipientErrorHandler(
    private val fragment: OtherExchangeHouseReviewTransfertFragment,
    private val fragmentTransaction: FragmentTransaction
) : () -> Unit {
    override fun invoke() {
        CommonUtils.enabledFlag = true
        CommonUtils.selectedPromoCode = PromoConstants.promoCode
        // The container depends on the transfer type. "fx_rate" uses fx_rate_fragment and passes
        // "fx_rate"; any other type uses myFragment and passes the promo code.
        if (fragment.transferType == "fx_rate") {
            fragmentTransaction.replace(
                R.id.fx_rate_fragment,
                IrEnterAmountFragment().apply {
                    this.arguments = ResponseUtils.createBundle(
                        fragmentTransaction,
                        "fragmentTransaction",
                        "selectFragment",
                        "fx_rate"
                    ).apply {
                        // recipientData is put in the same bundle, so the amount screen gets the
                        // selected recipient.
                        this.putParcelable(
                            "recipientData",
                            fragment.recipientData
                        )
                    }
                },
                null
            ).addToBackStack(null).commit()
        } else {
            fragmentTransaction.replace(
                R.id.myFragment,
                IrEnterAmountFragment().apply {
                    this.arguments = ResponseUtils.createBundle(
                        fragmentTransaction,
                        "fragmentTransaction",
                        "selectFragment",
                        PromoConstants.promoCode
                    ).apply {
                        this.putParcelable(
                            "recipientData",
                            fragment.recipientData
                        )
                    }
                },
                null
            ).addToBackStack(null).commit()
        }
    }
}
