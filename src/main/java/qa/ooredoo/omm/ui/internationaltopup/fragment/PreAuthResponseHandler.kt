/*
 * Copies the transaction fields of a pre-auth response into the shared top-up model and moves from
 * the home screen to the review screen.
 */
package qa.ooredoo.omm.ui.internationaltopup.fragment

import androidx.lifecycle.Lifecycle
import kotlin.jvm.internal.Lambda
import androidx.navigation.fragment.NavHostFragment
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import qa.ooredoo.omm.ui.internationaltopup.viewmodel.InternationalTopUpViewModel
import app.topup.TopUpStateHolder

/**
 * Stores the pre-auth result and opens the review screen.
 */
class PreAuthResponseHandler(
    private val fragment: InternationalTopUpHomeFragment,
    private val viewModel: InternationalTopUpViewModel
) : Lambda<Unit>(1), Function1<TransactionPreAuthNAuthResponse, Unit> {

    override fun invoke(res: TransactionPreAuthNAuthResponse) {
        // The whole response is ignored unless the view lifecycle is RESUMED, so a late reply
        // neither changes the model nor navigates.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            val itu = TopUpStateHolder.ituModel
            // When transaction is null, the model gets the defaults: OTP not required, a fee of
            // "0" and an empty transaction id.
            itu.otpRequiredForTxn = res.transaction?.otpRequiredForTxn ?: false
            itu.payerFee = res.transaction?.payerFee ?: "0"
            itu.txnId = res.transaction?.systemId ?: ""
            // This only takes effect when the fragment has an arguments bundle. With null
            // arguments the navigation still happens.
            fragment.arguments?.putBoolean("isIntlNumberFlow", false)
            NavHostFragment.findNavController(fragment).navigate(R.id.action_internationalTopUpHomeFragment_to_internationalTopUpReviewFragment, null)
        }
    }
}
