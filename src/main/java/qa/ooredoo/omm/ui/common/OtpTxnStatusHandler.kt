/*
 * Handles the OTP screen's transaction status reply only while that screen's view is resumed. It
 * clears the OTP error and the shared isOtpPending flag, then replaces the wallet container with
 * TransferSubmittedFragment carrying the reply, on the back stack. A reply that arrives in any
 * other state is dropped.
 */
package qa.ooredoo.omm.ui.common

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.util.CommonUtils
import qa.ooredoo.omm.R.id as ViewIds
import qa.ooredoo.omm.data.model.responsemodel.CommonGetTxnStatusResponse

/**
 * Opens the transfer submitted screen with the received transaction status
 * while the OTP fragment's view is resumed.
 */
class OtpTxnStatusHandler(
    private val fragment: EnterOtpFragment
) : Function1<CommonGetTxnStatusResponse?, Unit> {

    override fun invoke(response: CommonGetTxnStatusResponse?) {
        // Committing a fragment transaction after the activity saved its state throws, and this
        // check keeps the commit out of that case.
        if (fragment.viewLifecycleOwner.lifecycle.currentState ==
            Lifecycle.State.RESUMED
        ) {
            fragment.binding.otpLayout.error = null
            CommonUtils.isOtpPending = false
            val transferSubmittedFragment = TransferSubmittedFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("responseDataTxnStatus", response)
                    putString("navigatedFrom", "")
                    putString("txnId", "0")
                }
            }

            fragment.requireActivity().supportFragmentManager.beginTransaction().apply {
                replace(ViewIds.fragment_container_wallet, transferSubmittedFragment, null)
                addToBackStack(null)
                commit()
            }
        }
    }

}
