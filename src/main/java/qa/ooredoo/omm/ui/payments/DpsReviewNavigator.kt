package qa.ooredoo.omm.ui.payments

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.R

/**
 * The DPS review step's handler of a confirmed payment (accountStateLiveData, when no OTP was
 * needed), as the Karwa review's KarwaStatusNavigator: while the view is resumed, the DPS status
 * step opens with the review's payment data under "shahryBillData".
 */
class DpsReviewNavigator(
    private val fragmentTransaction: FragmentTransaction,
    private val fragment: DPSReviewFragment
) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            val statusFragment = DPSPaymentStatusFragment()
            statusFragment.arguments = Bundle().apply { putSerializable("shahryBillData", fragment.paymentData) }
            fragmentTransaction.replace(R.id.local_transfer_container, statusFragment, null)
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.remove(DPSReviewFragment())
            fragmentTransaction.commit()
        }
    }
}
