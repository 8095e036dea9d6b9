/*
 * Goes back from the international review screen to the entry step: PRN payments go to the PRN
 * entry screen, all others to the details screen, each given the current payment data. It commits
 * the transaction it was built with, and a committed transaction cannot be committed again, so
 * each instance runs once.
 */
package qa.ooredoo.omm.ui.payments

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.util.CommonUtils
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R

class ReviewNavigationAction(
    private val fragment: InternationalReviewFragment,
    private val fragmentTransaction: FragmentTransaction,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        CommonUtils.enabledFlag = true
        val frag =
            if (fragment.paymentData.isPrn) InternationalPaymentEnterPRNFragment() else InternationalPaymentDetailsFragment()
        fragmentTransaction.run {
            val fragmentB: Fragment = frag.apply {
                arguments = Bundle().apply {
                    putSerializable("shahryBillData", fragment.paymentData)
                }
            }
            val fragmentC: Fragment = InternationalReviewFragment()
            replace(R.id.local_transfer_container, fragmentB, null)
            addToBackStack(null)
            remove(fragmentC)
            commit()
        }
    }
}
