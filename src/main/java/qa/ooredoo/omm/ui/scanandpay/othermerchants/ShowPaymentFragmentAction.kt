/*
 * Sets CommonUtils.enabledFlag, then replaces the wallet container with a new
 * OtherMerchantsPaymentFragment and adds a back-stack entry; the transaction commits once, so each
 * instance works once.
 */
package qa.ooredoo.omm.ui.scanandpay.othermerchants

import androidx.fragment.app.FragmentTransaction
import app.util.CommonUtils
import qa.ooredoo.omm.R

class ShowPaymentFragmentAction(private val fragmentTransaction: FragmentTransaction) : () -> Unit {
    override fun invoke() {
        CommonUtils.enabledFlag = true
        val fragment = OtherMerchantsPaymentFragment()
        fragmentTransaction.replace(R.id.fragment_container_wallet, fragment, null)
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }
}
