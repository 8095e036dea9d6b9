/*
 * Opens the next Shahry bill screen from the review fragment, after setting
 * CommonUtils.enabledFlag. When isNewPayment is set it shows the amount-entry screen, otherwise
 * the pay screen. Both receive paymentData under "shahryBillData", replace
 * local_transfer_container, and are added to the back stack through the fragment's own
 * transaction.
 */
package qa.ooredoo.omm.ui.payments

import android.os.Bundle
import app.util.CommonUtils
import qa.ooredoo.omm.R

class ShahryBillNavigator(private val fragment: ShahryBillReviewFragment) : () -> Unit {
    override fun invoke() {
        CommonUtils.enabledFlag = true
        if (CommonUtils.isNewPayment) {
            fragment.fragmentTransaction.replace(
                R.id.local_transfer_container, ShahryBillEnterAmountFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("shahryBillData", fragment.paymentData)
                    }
                }, null
            ).addToBackStack(null).setPrimaryNavigationFragment(
                fragment
            ).commit()
        } else {
            fragment.fragmentTransaction.replace(
                R.id.local_transfer_container, ShahryBillPayFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("shahryBillData", fragment.paymentData)
                    }
                }, null
            ).addToBackStack(null).setPrimaryNavigationFragment(
                fragment
            ).commit()
        }
    }
}
