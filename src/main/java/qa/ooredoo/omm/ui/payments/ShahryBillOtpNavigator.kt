/*
 * Moves from OTP entry to the Shahry bill status screen, but only while the OTP fragment's view is
 * RESUMED. The status screen gets the fragment's paymentData under "shahryBillData". The change is
 * added to the back stack and the OTP fragment is hidden.
 */
package qa.ooredoo.omm.ui.payments

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import app.model.PaymentData
import qa.ooredoo.omm.R

class ShahryBillOtpNavigator(private val fragment: ShahryBillPayEnterOtpFragment, private val fragmentTransaction: FragmentTransaction) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        // A null value or one of another type makes this cast throw.
        val paymentData = o as PaymentData
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            fragmentTransaction.replace(
                R.id.local_transfer_container, ShahryBillStatusFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("shahryBillData", fragment.paymentData)
                    }
                }, null
            ).addToBackStack(null)
                .hide(fragment)
                .commit()
        }
    }
}
