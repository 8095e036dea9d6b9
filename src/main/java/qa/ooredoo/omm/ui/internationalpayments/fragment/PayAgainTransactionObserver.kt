/*
 * Handles the pre-authorisation result in the pay-again flow. It stores the transaction's OTP
 * requirement, system id and payer fee in CountryListProvider, locks the details and opens the
 * review screen with isPayAgainFlow set.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import app.data.model.CountryListProvider
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import qa.ooredoo.omm.ui.internationalpayments.activity.IntlPaymentsActivity
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel
import androidx.navigation.fragment.NavHostFragment

class PayAgainTransactionObserver(
    private val fragment: IntlPaymentsPayAgainFragment,
    private val viewModel: InternationalPaymentsViewModel
) : Function1<TransactionPreAuthNAuthResponse, Unit> {

    override fun invoke(response: TransactionPreAuthNAuthResponse) {
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // A missing transaction falls back to no OTP, an empty system id and a fee of "0.00",
            // so the navigation below still happens.
            CountryListProvider.otpRequiredForTxn = response.transaction?.otpRequiredForTxn ?: false
            CountryListProvider.systemId = response.transaction?.systemId ?: ""
            CountryListProvider.payerFee = response.transaction?.payerFee ?: "0.00"

            // The lock is set before navigating, so the review screen sees it.
            IntlPaymentsActivity.detailLocked = true
            val args = bundleOf("isPayAgainFlow" to true)
            NavHostFragment.findNavController(fragment).navigate(
                R.id.action_intlPaymentsPayAgainFragment_to_IntlPaymentReviewFragment,
                args
            )
        }
    }
}
