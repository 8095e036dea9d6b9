/*
 * Handles the withdrawal toggle on the home screen. When pendingMessage equals "A", it shows a
 * confirmation sheet and routes the confirm action to the fragment's enableDisableWithdrawal. The
 * sheet uses disable wording when isGuestBanner is true and enable wording when it is false. Any
 * other pendingMessage, including null, instead posts the inactive-card error as a snackbar
 * through DashboardViewModel3's uiErrorLiveData.
 */
package qa.ooredoo.omm.ui.dashboard

import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.ui.dashboard.viewmodel.DashboardViewModel3

internal class WithdrawalToggleAction(private val fragment : HomeFragment): () -> Any? {
    override fun invoke(): Any {
        if (fragment.pendingMessage == "A") {
            // Both sheets share the dismiss label and pass an empty fifth argument. Only the
            // header, description and confirm label differ.
            val bottomSheetData: BottomSheetData = if (fragment.isGuestBanner) {
                BottomSheetData(
                    fragment.getString(R.string.disable_withdrawal_header),
                    fragment.getString(R.string.disable_withdrawal_desc),
                    fragment.getString(R.string.txt_disable),
                    fragment.getString(R.string.dismiss),
                    "",
                )
            } else {
                BottomSheetData(
                    fragment.getString(R.string.enable_withdrawal_header),
                    fragment.getString(R.string.enable_withdrawal_desc),
                    fragment.getString(R.string.enable),
                    fragment.getString(R.string.dismiss),
                    "",
                )
            }
            fragment.bottomSheet.showSheetWithConfirm(fragment.requireActivity(), bottomSheetData, fragment::enableDisableWithdrawal)
        } else {
            (fragment.viewModel as DashboardViewModel3)
                .uiErrorLiveData.postValue(
                    UiErrorModel(
                        fragment.getString(R.string.enable_withdrawal_card_inactive_error),
                        SnackbarType.DARK_BAR
                    )
                )
        }

        return Unit
    }
}
