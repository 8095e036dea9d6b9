/*
 * Callback for a transaction status result. It casts the result to CommonGetTxnStatusResponse and,
 * only while the fragment's view is RESUMED, replaces fragment_container_wallet with
 * TransferSubmittedFragment. It starts its own transaction from the activity's
 * supportFragmentManager rather than receiving one.
 */
package qa.ooredoo.omm.ui.common

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonGetTxnStatusResponse

/**
 * Handles a transaction status response and opens the transfer submitted screen
 */

class OnTxnStatusNavigator(
    private val fragment: ReviewTransferFragment,
) : Lambda<Unit>(1), Function1<Any, Unit> {

    override fun invoke(response: Any) {
        response as CommonGetTxnStatusResponse
        // When the view is not RESUMED, the result is dropped and no navigation happens.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            val fragmentTransaction: FragmentTransaction = fragment.requireActivity().supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(
                R.id.fragment_container_wallet,
                TransferSubmittedFragment().apply {
                    arguments = Bundle().apply {
                        // The response goes in as a Serializable under "responseDataTxnStatus",
                        // with fixed navigatedFrom and txnId arguments.
                        putSerializable("responseDataTxnStatus", response)
                        putString("navigatedFrom", "")
                        putString("txnId", "0")
                    }
                },
                null,
            )
            // Adding to the back stack lets Back return to the previous fragment.
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        }
    }
}
