/*
 * Opens the other-merchants confirmation screen once a transaction status response arrives, by
 * adding a new OtherMerchantsConfirmFragment on the wallet fragment container.
 */
package qa.ooredoo.omm.ui.scanandpay.othermerchants

import androidx.fragment.app.FragmentTransaction
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonGetTxnStatusResponse

class ConfirmFragmentReplacer(private val fragmentTransaction: FragmentTransaction) :
    Function1<CommonGetTxnStatusResponse, Unit> {
    override fun invoke(txnStateResponse: CommonGetTxnStatusResponse) {
        val fragment = OtherMerchantsConfirmFragment()
        // The fragment is added on top of what is already in the container rather than replacing
        // it. The back-stack entry lets the back button remove it again.
        fragmentTransaction.add(R.id.fragment_container_wallet, fragment, null)
        fragmentTransaction.addToBackStack(null)
        // A FragmentTransaction can be committed only once, so each instance can handle just one
        // response.
        fragmentTransaction.commit()
    }
}
