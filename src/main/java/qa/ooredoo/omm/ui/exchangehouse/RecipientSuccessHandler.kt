/*
 * Sets the global promo state, then replaces the current screen with IrEnterAmountFragment,
 * passing along the review fragment's recipientData. The fx_rate transfer type uses a different
 * container and selectFragment value than other types. Both paths add the transaction to the back
 * stack, so Back returns to the previous screen.
 */
package qa.ooredoo.omm.ui.exchangehouse

import androidx.fragment.app.FragmentTransaction
import app.response.ResponseUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.sendmoneyinternational.IrEnterAmountFragment
import app.util.CommonUtils
import app.util.PromoConstants

class RecipientSuccessHandler(
    private val fragment: OtherExchangeHouseReviewTransfertFragment,
    private val fragmentTransaction: FragmentTransaction
) : () -> Unit {
    override fun invoke() {
        // The globals are written before the transaction is built and committed, so they already
        // hold the new values when it runs.
        CommonUtils.enabledFlag = true
        CommonUtils.selectedPromoCode = PromoConstants.promoCode
        // An "fx_rate" transfer goes into fx_rate_fragment with "fx_rate" as the selectFragment
        // value; any other type goes into myFragment with the current promo code in that position.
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
                        // recipientData is added on top of the bundle that createBundle returns.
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
