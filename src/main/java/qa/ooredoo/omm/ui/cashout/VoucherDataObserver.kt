/*
 * Observer for authorized voucher data on the OTP screen. When the view is resumed, it stores the
 * voucher on the fragment and shows a VoucherStatusFragment that carries it as the "voucherData"
 * argument.
 */
package qa.ooredoo.omm.ui.cashout

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.ekyc.model.CashOutVoucherData

class VoucherDataObserver(
    private val fragment: CashOutOTPFragment
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        val data = it as CashOutVoucherData?
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            fragment.voucherData = data!!
            // Switch to the status screen for the authorized voucher
            (fragment.activity as CashOutIntermediaryActivity).showFragment(
                VoucherStatusFragment().apply {
                    arguments = Bundle().apply {
                        // This key must match the one VoucherStatusFragment.initViews checks when
                        // restoring the voucher.
                        putParcelable("voucherData", fragment.voucherData)
                    }
                }
            )
        }
    }
}
