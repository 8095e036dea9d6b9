/*
 * Builds the voucher data observer: while the review screen's view is resumed, it stores the
 * received voucher on the fragment and opens the status screen with it as the "voucherData"
 * argument.
 */
package qa.ooredoo.omm.ui.cashout

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.ekyc.model.CashOutVoucherData

fun VoucherDataObserver2(fragment: VoucherReviewFragment): (Any?) -> Unit {
    return {

        val voucherData = it as CashOutVoucherData?
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // A null value throws here.
            fragment.voucherData = voucherData!!
            (fragment.activity as CashOutIntermediaryActivity).showFragment(VoucherStatusFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(
                        "voucherData",
                        fragment.voucherData
                    )
                }
            })
        }
    }
}
