/*
 * Leaves KarwaReviewFragment for the next Karwa card step. A new card goes to
 * KarwaCardNumberFragment and an existing one to KarwaCardEnterAmountFragment, each given the same
 * payment data under "shahryBillData". The global enabledFlag is set first, and the supplied
 * transaction is committed at the end, so one instance serves one navigation.
 */
package qa.ooredoo.omm.ui.payments

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import qa.ooredoo.omm.R
import app.util.CommonUtils

class ShahryReviewNavigation(
    private val fragment: KarwaReviewFragment,
    private val fragmentTransaction: FragmentTransaction,
): () -> Unit {
    override fun invoke() {
        CommonUtils.enabledFlag = true
        // isNewCard alone picks the next screen; apart from that, both branches match.
        if (fragment.paymentData.isNewCard) {
            val reviewFragment = KarwaReviewFragment()
            fragmentTransaction.replace(
                R.id.local_transfer_container,
                KarwaCardNumberFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("shahryBillData", fragment.paymentData)
                    }
                },
                null
            )
            // Adding to the back stack lets Back return to the review screen.
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.remove(reviewFragment)
            fragmentTransaction.commit()
        } else {
            val reviewFragment = KarwaReviewFragment()
            fragmentTransaction.replace(
                R.id.local_transfer_container,
                KarwaCardEnterAmountFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("shahryBillData", fragment.paymentData)
                    }
                },
                null
            )
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.remove(reviewFragment)
            fragmentTransaction.commit()
        }
    }
}
