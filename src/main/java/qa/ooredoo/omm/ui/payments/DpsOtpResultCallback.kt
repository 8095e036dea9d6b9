/*
 * Moves from the DPS OTP screen to the payment status screen when the OTP step returns, but only
 * while the OTP fragment's view is resumed. The status screen receives the OTP fragment's
 * paymentData under the key "shahryBillData". The given transaction is committed, so each instance
 * can complete only one navigation.
 */
package qa.ooredoo.omm.ui.payments

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import app.model.PaymentData as ShahryBillData
import qa.ooredoo.omm.R

/**
 * Opens the DPS payment status screen once the OTP step returns
 */
class DpsOtpResultCallback(private val fragment: DPSEnterOtpFragment,
                                            private val fragmentTransaction: FragmentTransaction) : (ShahryBillData) -> Unit {
    /**
     * The p1 argument is not read; the data passed on comes from fragment.paymentData.
     */
    override fun invoke(p1: ShahryBillData) {
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            fragmentTransaction.let {
                val fragm = it
                // A fresh DPSEnterOtpFragment is given to remove, not this one.
                val prevFragm = DPSEnterOtpFragment()
                val statusFragment = DPSPaymentStatusFragment()
                val billPaymentModel =
                    fragment.paymentData
                val bundle =
                    Bundle()
                // Arguments are attached before the bundle is filled. This works because the
                // fragment holds the same Bundle object that is filled below.
                statusFragment.arguments = bundle
                bundle.putSerializable(
                    "shahryBillData",
                    billPaymentModel
                )
                fragm.replace(R.id.local_transfer_container, statusFragment, null)
                // Putting the replace on the back stack lets Back return to the previous screen.
                fragm.addToBackStack(null)
                fragm.remove(prevFragm)
                (fragm as androidx.fragment.app.FragmentTransaction).commit()
            }
        }
    }
}
