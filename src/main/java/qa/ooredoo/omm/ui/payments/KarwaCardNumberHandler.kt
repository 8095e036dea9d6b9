/*
 * Success callback for the Karwa card-number step: on a response with status code "0" while the
 * fragment's view is resumed, it swaps in the enter-amount screen and passes the fragment's
 * payment data along.
 */
package qa.ooredoo.omm.ui.payments

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import app.response.ResponseUtils.hasStatusCode

class KarwaCardNumberHandler(private val fragment: KarwaCardNumberFragment) : (CommonResponse) -> Unit {
    override fun invoke(it: CommonResponse) {
        // The RESUMED check keeps the transaction from running once the view is stopped or
        // destroyed; any other status code does nothing here.
        if (hasStatusCode(it, "0") && fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            fragment.fragmentTransaction.run {
                val prvFragment = KarwaCardNumberFragment()
                val nextFragment = KarwaCardEnterAmountFragment()
                val bundle = Bundle()
                // The payment data is stored under the key "shahryBillData", so the receiving
                // screen must read that same key.
                bundle.putSerializable("shahryBillData", fragment.paymentData)
                nextFragment.arguments = bundle
                replace(R.id.local_transfer_container, nextFragment, null)
                addToBackStack(null)
                hide(prvFragment)
                commit()
            }
        }
    }
}
