/*
 * Moves from the OTP screen to KarwaPaymentStatusFragment when the callback fires, handing the
 * host fragment's paymentData over in a Bundle and adding the step to the back stack.
 */
package qa.ooredoo.omm.ui.payments

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import app.model.PaymentData as ShahryBillData
import qa.ooredoo.omm.R

class NavigateToCardOtpHandler(
    private val fragment: KarwaCardEnterOtpFragment,
    private val fragmentTransaction: FragmentTransaction,
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        data as ShahryBillData?
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            val otpFragment = KarwaCardEnterOtpFragment()
            val statusFragment = KarwaPaymentStatusFragment()
            val listItems = fragment.paymentData
            val bundle = Bundle()
            statusFragment.arguments = bundle
            bundle.putSerializable("shahryBillData", listItems)
            fragmentTransaction.replace(R.id.local_transfer_container, statusFragment, null)
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.remove(otpFragment)
            fragmentTransaction.commit()
        }
    }
}
