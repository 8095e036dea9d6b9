/*
 * Decides how the reset MPIN proceed button continues: with the title shown and payment mode
 * QID_FW it first asks, through a confirm sheet, whether to complete eKYC registration; otherwise
 * it logs the click and goes straight to video verification.
 */
package qa.ooredoo.omm.ui.ekyc.fragment

import androidx.navigation.fragment.findNavController
import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.ekyc.AppState
import qa.ooredoo.omm.ui.ekyc.PaymentMode

class ResetMpinProceedAction(private val fragment: EKYCResetMPinFragment) : () -> Unit {
    override fun invoke() {
        val uiData = AppState.ekycUiData
        // Both conditions must hold; for example, hideTitle true skips the sheet even in QID_FW
        // mode and takes the direct route.
        if (!uiData.hideTitle && uiData.paymentMode == PaymentMode.QID_FW) {
            // No click event is logged on this branch; the user's choice on the sheet goes to
            // listenerProceedEKyc.
            fragment.bottomSheet.showSheetWithConfirm(
                fragment.requireActivity(),
                BottomSheetData(
                    title = fragment.getString(R.string.txt_complete_kyc_registration),
                    desc = fragment.getString(R.string.txt_complete_kyc_registration_desc),
                    btnLabelSubmit = fragment.getString(R.string.proceed),
                    btnLabelDismiss = fragment.getString(R.string.no_thanks_label)
                ),
                fragment::listenerProceedEKyc
            )
        } else {
            fragment.viewModel.logScreenEvent("click", "btn_eKyc_reset_mpin_using_eKyc", fragment.getAnalyticsKey(""))
            fragment.findNavController().navigate(R.id.action_EKYCResetMPinFragment_to_EKYCVideoVerificationFragment)
        }
    }
}
