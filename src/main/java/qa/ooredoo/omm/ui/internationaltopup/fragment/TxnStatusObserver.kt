/*
 * Observer that copies a transaction-status response into the shared top-up model, then moves from
 * review to the confirmation screen.
 */
package qa.ooredoo.omm.ui.internationaltopup.fragment

import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonGetTxnStatusResponse
import qa.ooredoo.omm.ui.internationaltopup.viewmodel.InternationalTopUpViewModel
import app.topup.TopUpStateHolder

/**
 * Capture transaction status and proceed confirmation
 */
class TxnStatusObserver(
    private val reviewFragment: InternationalTopUpReviewFragment,
    private val viewModel: InternationalTopUpViewModel,
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        val commonGetTxnStatusResponse = data as CommonGetTxnStatusResponse
        // Missing values fall back to id "0" and the current time in epoch milliseconds, as a
        // string.
        TopUpStateHolder.ituModel.txnId = commonGetTxnStatusResponse.txnId ?: "0"
        TopUpStateHolder.ituModel.txnDate =
            commonGetTxnStatusResponse.txnDate ?: System.currentTimeMillis().toString()
        // The payable amount is replaced only by a present, non-"0" amount. Otherwise the earlier
        // value stays.
        commonGetTxnStatusResponse.txnAmount?.let {
            if (it != "0") TopUpStateHolder.ituModel.payableAmount = it
        }
        TopUpStateHolder.ituModel.payerFee = commonGetTxnStatusResponse.txnFee ?: "0"
        TopUpStateHolder.ituModel.txnStatus = commonGetTxnStatusResponse.txnStatus ?: ""
        TopUpStateHolder.ituModel.shareText = commonGetTxnStatusResponse.shareText ?: ""

        // The model is always updated, but navigation happens only while the view is resumed.
        if (reviewFragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            NavHostFragment.findNavController(reviewFragment)
                .navigate(R.id.action_internationalTopUpReviewFragment_to_internationalTopUpConfirmationFragment, null)
        }
    }
}
