package app.navigation

import android.content.Context
import android.content.Intent
import qa.ooredoo.omm.ui.cashout.CashOutIntermediaryActivity
import app.ekyc.model.CashOutVoucherData
import qa.ooredoo.omm.ui.viewprofile.ViewProfileActivity

/**
 * Opens screens that several flows lead to.
 */
object NavigationHelper {

    /**
     * The customer's profile.
     */
    @JvmStatic
    fun openViewProfile(context: Context) {
        context.startActivity(Intent(context, ViewProfileActivity::class.java))
    }

    /**
     * The cash-out flow: amount entry for a new voucher, or the given voucher's status.
     */
    @JvmStatic
    fun openIntermediary(context: Context, isCreateNewVoucher: Boolean, voucherData: CashOutVoucherData) {
        context.startActivity(
            Intent(context, CashOutIntermediaryActivity::class.java)
                .putExtra("isCreateNewVoucher", isCreateNewVoucher)
                .putExtra("voucherData", voucherData)
        )
    }
}
