/*
 * Handles the pre-auth reply on the international details screen: it copies the transaction's OTP
 * flag, system id and payer fee into the fragment's bill data, then opens the review screen with
 * that bill data as its argument.
 */
package qa.ooredoo.omm.ui.payments

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse

class InternationalPaymentDetailsHandler(
    private val fragment: InternationalPaymentDetailsFragment,
) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(it: Any) {
        val data = it as TransactionPreAuthNAuthResponse
        // Replies that arrive while the view is below RESUMED are dropped, so nothing is written
        // or committed on a stopped screen.
        if (!fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        // A missing transaction yields no OTP, an empty id and a fee of "0.00"; a null billData
        // skips all of this, including the navigation.
        fragment.billData?.isOtpRequiredForTxn = data.transaction?.otpRequiredForTxn ?: false
        fragment.billData?.txnId = data.transaction?.systemId ?: ""
        fragment.billData?.payerFee = data.transaction?.payerFee ?: "0.00"
        fragment.billData?.let { billData ->
            fragment.requireActivity().supportFragmentManager.beginTransaction().run {
                val fragmentA: Fragment = InternationalPaymentAmountListFragment()
                val fragmentB: Fragment = InternationalReviewFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("shahryBillData", billData)
                    }
                }
                replace(R.id.local_transfer_container, fragmentB, null)
                addToBackStack(null)
                remove(fragmentA)
                commit()
            }
        }
    }
}
