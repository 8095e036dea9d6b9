/*
 * Navigates from the review screen to IrEnterAmountFragment. It first sets the shared
 * CommonUtils.enabledFlag and resets promoSelection to DEFAULT_PROMO; RecipientFieldsCallback in
 * this document reads enabledFlag to decide whether to prefill fields from editFieldList. The
 * target container and the selectFragment argument come from the review fragment's own
 * selectFragment value, and recipientData is passed along as a Parcelable.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import kotlin.Function0
import app.response.ResponseUtils.createBundle
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import app.util.CommonUtils
import app.util.PromoConstants

class NavigateToEnterAmountAction(
    private val fragment: IrReviewTransfertFragment,
    private val fragmentTransaction: FragmentTransaction
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke(): Unit {
        // The flags are set before the lifecycle check, so they change even when no navigation
        // happens.
        CommonUtils.enabledFlag = true
        CommonUtils.promoSelection = PromoConstants.DEFAULT_PROMO

        // Show the enter-amount fragment
        if (fragment.selectFragment == "fx_rate") {
            // The transaction is committed only while the view lifecycle is RESUMED; in any other
            // state the call does nothing beyond the flag changes above.
            if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                fragmentTransaction
                    .replace(
                        R.id.fx_rate_fragment,
                        IrEnterAmountFragment().apply {
                            // Mode "fx_rate" keeps the new screen in the fx_rate_fragment
                            // container; every other value replaces myFragment and passes
                            // DEFAULT_PROMO as selectFragment.
                            arguments = createBundle(fragmentTransaction, "fragmentTransaction", "selectFragment", "fx_rate")
                                .apply {
                                    putParcelable("recipientData", fragment.recipientData)
                                }
                        },
                        null)
                    .addToBackStack(null)
                    .commit()
            }
        } else {
            if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                fragmentTransaction
                    .replace(
                        R.id.myFragment,
                        IrEnterAmountFragment().apply {
                            arguments = createBundle(fragmentTransaction, "fragmentTransaction", "selectFragment", PromoConstants.DEFAULT_PROMO)
                                .apply {
                                    putParcelable("recipientData", fragment.recipientData)
                                }
                        },
                        null)
                    .addToBackStack(null)
                    .commit()
            }
        }
        return Unit
    }
}
