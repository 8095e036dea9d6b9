/*
 * Moves the international payment flow from the amount list to the review screen once a pre-auth
 * response arrives. This happens only while the fragment's view is RESUMED. It records the OTP
 * flag and transaction id in the fragment's billPaymentData, then runs the supplied transaction.
 */
package qa.ooredoo.omm.ui.payments

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse

class  PreAuthReviewNavigator(private val fragment : InternationalPaymentAmountListFragment, val fragmentTransaction : FragmentTransaction):
    Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(o: Any?) {
        val it = o as TransactionPreAuthNAuthResponse
        if ((fragment.viewLifecycleOwner.lifecycle as LifecycleRegistry).currentState === Lifecycle.State.RESUMED) {
            fragment.billPaymentData.setOtpRequiredForTxn(it.transaction?.otpRequiredForTxn ?: kotlin.run { false })
            // A missing transaction or systemId stores an empty id instead of failing.
            fragment.billPaymentData.setTxnId(it.transaction?.systemId ?: kotlin.run { "" })
            // The review fragment replaces the container's content with "shahryBillData" as its
            // argument and is added to the back stack, while this fragment is hidden. The
            // transaction is committed here, so each instance can navigate only once.
            fragmentTransaction.apply {
                replace(R.id.local_transfer_container, InternationalReviewFragment().apply {
                    arguments = Bundle().apply { putSerializable("shahryBillData", fragment.billPaymentData) }
                })
                addToBackStack(null)
                hide(fragment)
                commit()
            }
        }
    }
}
