/*
 * Handles a transaction pre-authorization result while the category fragment's view is resumed. It
 * stores the OTP requirement, transaction id and payer fee in CountryListProvider, sets the
 * activity's detailLocked flag, and navigates to the review screen with isPayAgainFlow true.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import app.data.model.CountryListProvider
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import qa.ooredoo.omm.ui.internationalpayments.activity.IntlPaymentsActivity
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel

class TxnAuthResultHandler(
    private val fragment: IntlPaymentsCategoryFragment,
    private val viewModel: InternationalPaymentsViewModel
) : (TransactionPreAuthNAuthResponse) -> Unit {
    override fun invoke(data: TransactionPreAuthNAuthResponse) {
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            //parse the txnAuthNAuthResponse and store the value
            CountryListProvider.otpRequiredForTxn = data.transaction?.otpRequiredForTxn ?: false
            CountryListProvider.txnId = data.transaction?.systemId ?: ""
            CountryListProvider.payerFee = data.transaction?.payerFee ?: "0.00"
            // This flag is set before navigation, so it is already true when the review screen
            // opens.
            IntlPaymentsActivity.detailLocked = true
            val bundle = bundleOf("isPayAgainFlow" to true)
            NavHostFragment.findNavController(fragment).navigate(
                R.id.action_intlPaymentsCategoryFragment_to_IntlPaymentReviewFragment, bundle
            )
        }
    }
}
