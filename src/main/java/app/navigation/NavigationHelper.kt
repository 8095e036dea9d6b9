package app.navigation

import android.content.Context
import android.content.Intent
import app.ekyc.model.CashOutVoucherData

/**
 * Opens screens that several flows lead to.
 */
object NavigationHelper {

    /**
     * The customer's profile.
     */
    @JvmStatic
    fun openViewProfile(context: Context) {
        context.startActivity(Screens.intent(context, Screens.VIEW_PROFILE))
    }

    /**
     * The cash-out flow: amount entry for a new voucher, or the given voucher's status.
     */
    @JvmStatic
    fun openIntermediary(context: Context, isCreateNewVoucher: Boolean, voucherData: CashOutVoucherData) {
        context.startActivity(
            Screens.intent(context, Screens.CASH_OUT_INTERMEDIARY)
                .putExtra("isCreateNewVoucher", isCreateNewVoucher)
                .putExtra("voucherData", voucherData)
        )
    }
}
