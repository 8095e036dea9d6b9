/*
 * Handles a tap on the selected card according to its status, uppercased so matching ignores case.
 * Issued or stopped cards get an enable prompt sheet. Active cards log a click event and request
 * the card details by nickname. Expired cards get a renew prompt sheet. Any other status only
 * clears CommonUtils.lastCardAction.
 */
package qa.ooredoo.omm.ui.dashboard

import app.ekyc.model.BottomSheetData
import app.util.CommonUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.dashboard.viewmodel.DashboardViewModel3

class HomeCardStatusAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        // This is cleared before the status check, so it ends up empty even when no branch
        // matches.
        CommonUtils.lastCardAction = ""
        // Pick the card action from the selected card's status
        when (fragment.selectedCard!!.status.uppercase()) {
            "ISSUED", "STOPPED" -> {
                val description = fragment.getString(R.string.enable_virtual_card_description)
                val data = BottomSheetData(
                    fragment.getString(R.string.want_to_enable_card),
                    description,
                    fragment.getString(R.string.enable), fragment.getString(R.string.dismiss),
                    ""
                )

                val bs = fragment.bottomSheet
                val act = fragment.requireActivity()
                // This bound reference to the fragment becomes the sheet's action. The renew
                // branch passes confirmRenewCard in the same way.
                val action = fragment::performOnEnableClick
                bs.showSheetWithConfirm(act, data, action)
            }

            "ACTIVE" -> {
                (fragment.viewModel as DashboardViewModel3).logScreenView(
                    "click",
                    "btn_vc_view_card_dtls_click",
                    fragment.getAnalyticsKey("")
                )

                (fragment.viewModel as DashboardViewModel3).requestMyVirtualCard1(fragment.selectedCard!!.nickName)
            }

            "EXPIRED" -> {
                // Fills the renew text with the nickname, then the expiry date (empty when null),
                // then the grouped amount. A null amount or a null selectedCard throws.
                val desc = String.format(
                    fragment.getString(R.string.renew_card_expired_desc),
                    fragment.selectedCard!!.nickName,
                    fragment.selectedCard!!.expDate ?: "",
                    CommonUtils.formatAmountWithGrouping(fragment.selectedCard!!.amount!!)
                )
                val data = BottomSheetData(
                    fragment.getString(R.string.renew_card_title),
                    desc,
                    fragment.getString(R.string.renew_lbl),
                    fragment.getString(R.string.dismiss),
                    ""
                )

                val bs = fragment.bottomSheet
                val act = fragment.requireActivity()
                val action = fragment::confirmRenewCard
                bs.showSheetWithConfirm(act, data, action)
            }
        }
    }
}
