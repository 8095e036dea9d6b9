/*
 * Success callback that replaces the wallet container with a new OtherMerchantsConfirmFragment and
 * adds a back-stack entry.
 */
package qa.ooredoo.omm.ui.scanandpay.othermerchants

import androidx.fragment.app.FragmentTransaction
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonGetTxnStatusResponse

internal class NavigateToConfirmAction(private val fragmentTransaction: FragmentTransaction) :
    (Any) -> Unit {
    override fun invoke(it: Any) {
        val response = it as CommonGetTxnStatusResponse
        val fragment = OtherMerchantsConfirmFragment()
        fragmentTransaction.replace(R.id.fragment_container_wallet, fragment, null)
        fragmentTransaction.addToBackStack(null)
        // A FragmentTransaction commits only once, so each instance navigates once.
        fragmentTransaction.commit()
    }
}
