/*
 * Observer that stores the pre-auth transaction details in the shared top-up model, then moves
 * from the enter-number screen to the review screen.
 */
package qa.ooredoo.omm.ui.internationaltopup.fragment

import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import qa.ooredoo.omm.ui.internationaltopup.viewmodel.InternationalTopUpViewModel
import app.topup.TopUpStateHolder

/*
 * Handle pre-auth response in enter number route
 */
class EnterMobileNumberPreAuthObserver(
    private val fragment: InternationalTopUpEnterMobileNumberFragment,
    private val viewModel: InternationalTopUpViewModel,
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        // A payload of any other type throws a ClassCastException.
        val internationalTopUpResponse = data as TransactionPreAuthNAuthResponse
        // While the view is not resumed, nothing is stored and no navigation happens.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // A missing transaction falls back to no OTP, a fee of "0" and an empty transaction
            // id. ReviewSubmitClick later reads otpRequiredForTxn and txnId to choose between OTP
            // and direct authorization.
            TopUpStateHolder.ituModel.otpRequiredForTxn =
                internationalTopUpResponse.transaction?.otpRequiredForTxn ?: false
            TopUpStateHolder.ituModel.payerFee =
                internationalTopUpResponse.transaction?.payerFee ?: "0"
            TopUpStateHolder.ituModel.txnId = internationalTopUpResponse.transaction?.systemId ?: ""
            NavHostFragment.findNavController(fragment)
                .navigate(R.id.action_internationalTopUpEnterMobileNumberFragment_to_internationalTopUpReviewFragment, null)
        }
    }
}
