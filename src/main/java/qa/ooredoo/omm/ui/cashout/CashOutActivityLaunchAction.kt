/*
 * Opens the intermediary screen from the cash-out activity, passing true and a newly created,
 * empty voucher data object.
 */
package qa.ooredoo.omm.ui.cashout

import app.ekyc.model.CashOutVoucherData
import app.navigation.NavigationHelper

class CashOutActivityLaunchAction(private val activity: CashOutActivity) : () -> Unit {
    override fun invoke() {
        NavigationHelper.openIntermediary(
            activity,
            true,
            CashOutVoucherData()
        )
    }
}
