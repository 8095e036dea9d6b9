/*
 * Callback that picks which confirmation bottom sheet the home screen shows, based on its
 * argument. A non-null argument is read as a Boolean and opens the full-wallet upgrade sheet,
 * whose confirm action goes to the fragment's listenerUpgradeFW. A null argument opens the welcome
 * sheet only for a new, unsubmitted registration flow. In that case AppState is cleared first, and
 * displayBottomSheetCashIn is the confirm action.
 */
package qa.ooredoo.omm.ui.dashboard

import qa.ooredoo.omm.ui.ekyc.AppState
import qa.ooredoo.omm.ui.ekyc.EkycFlowType
import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.dashboard.viewmodel.DashboardViewModel3

class HomeBottomSheetListener(private val fragment : HomeFragment, private val viewModel: DashboardViewModel3) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (p1 != null) {
            // Any non-null value that is not a Boolean throws ClassCastException here.
            val isFutureDate = p1 as Boolean
            // When isFutureDate is true the sheet offers a skip button. When it is false the
            // dismiss label is empty and the dismiss text colour is red, not 0.
            val data = BottomSheetData(
                fragment.getString(R.string.txt_upgrade_basic_to_fw),
                String.format(
                    fragment.getString(R.string.txt_upgrade_full_wallet_desc),
                    AppState.ekycUiData.fullName,
                    AppState.ekycUiData.qid
                ),
                btnLabelSubmit = fragment.getString(R.string.txt_upgrade_now),
                btnLabelDismiss = if (isFutureDate) fragment.getString(R.string.txt_skip_now) else "",
                txtColorDismiss = if (!isFutureDate) fragment.requireContext()
                    .getColor(R.color.red) else 0
            )
            fragment.bottomSheet.showSheetWithConfirm(fragment.requireActivity(), data, fragment::listenerUpgradeFW)
        }
        else {
            with( AppState.ekycUiData) {
                if (flowType == EkycFlowType.REGISTRATION && isNewUser && !isSubmitted) {
                    AppState.clear()
                    val data = BottomSheetData(
                        fragment.getString(R.string.txt_welcome_omm),
                        fragment.getString(R.string.txt_welcome_omm_register_desc),
                        fragment.getString(R.string.yes),
                        fragment.getString(R.string.txt_skip_now)
                    )
                    fragment.bottomSheet.showSheetWithConfirm(
                        fragment.requireActivity(), data, fragment::displayBottomSheetCashIn
                    )
                }
            }
        }
    }
}
