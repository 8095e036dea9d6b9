/*
 * Navigates from the bill review screen to the admission number screen when invoked, handing over
 * the review fragment's payment data as a serializable argument and swapping the screen inside the
 * local transfer container through the supplied transaction.
 */
package qa.ooredoo.omm.ui.payments

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.util.CommonUtils
import qa.ooredoo.omm.R

class AdmissionNumberNavigator(
    private val fragmentTransaction: FragmentTransaction,
    private val fragment: DPSReviewFragment
) : () -> Unit {
    override fun invoke() {
        CommonUtils.enabledFlag = true
        val fragmentReview: Fragment = DPSReviewFragment()
        val fragmentBillerDetails = DPSAdmissionNumberFragment()

        // Admission number screen receives the current bill data
        val bundle = Bundle()
        val fragmentBalanceInquiry = fragment.paymentData
        fragmentBillerDetails.arguments = bundle.apply {
            putSerializable("shahryBillData", fragmentBalanceInquiry)
        }
        // Adding to the back stack before commit lets the back button undo this replacement.
        fragmentTransaction.apply {
            replace(
                R.id.local_transfer_container,
                fragmentBillerDetails
            )
            addToBackStack(null)
            remove(fragmentReview)
            commit()
        }
    }
}
