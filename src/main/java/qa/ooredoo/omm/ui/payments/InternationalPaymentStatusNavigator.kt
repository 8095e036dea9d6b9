package qa.ooredoo.omm.ui.payments

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import app.model.PaymentData as ShahryBillData
import kotlin.Function1
import qa.ooredoo.omm.R

/**
 * Once the view is resumed, shows the international payment status fragment
 * with the bill data in the transfer container.
 */
class InternationalPaymentStatusNavigator(
    private val otpFragment: InternationalEnterOtpFragment,
    fragmentTransaction: androidx.fragment.app.FragmentTransaction
) : Function1<Any?, Unit> {

    private val fragmentTransaction: FragmentTransaction = fragmentTransaction

    override fun invoke(obj: Any?) {
        // The argument is only type-checked. The data sent on is otpFragment.paymentData. If the
        // view lifecycle is not RESUMED, the call does nothing and is not retried.
        val shahryBillData = obj as ShahryBillData

        // Only navigate when fragment is in RESUMED state
        if ((otpFragment.viewLifecycleOwner.lifecycle as androidx.lifecycle.LifecycleRegistry).currentState == androidx.lifecycle.Lifecycle.State.RESUMED) {
            // A fresh instance is created, not the current otpFragment.
            val failureFragment = InternationalEnterOtpFragment()
            val successFragment: androidx.fragment.app.Fragment = InternationalPaymentStatusFragment()

            // Copy paymentData into the status fragment's arguments
            val paymentData = otpFragment.paymentData
            val args = Bundle()
            successFragment.setArguments(args)
            // The status fragment receives the OTP fragment's paymentData under the
            // "shahryBillData" key.
            args.putSerializable("shahryBillData", paymentData)

            // The status fragment goes into local_transfer_container with no tag.
            fragmentTransaction.replace(
                R.id.local_transfer_container,
                successFragment, null
            )
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.remove(failureFragment)
            (fragmentTransaction as androidx.fragment.app.FragmentTransaction).commit()
        }
    }
}
