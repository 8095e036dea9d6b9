/*
 * Submit click action on the employee review screen. After logging the event, it either asks for a
 * PIN reset confirmation or calls submitEkyc directly, depending on the flow type in AppState.
 */
package qa.ooredoo.omm.ui.ekyc.fragment

import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.ekyc.viewmodel.EkycFormViewModel
import qa.ooredoo.omm.ui.ekyc.AppState
import qa.ooredoo.omm.ui.ekyc.EkycFlowType

internal class SubmitApiRequestAction(private val fragment: EKYCEmpReviewFragment) :
    () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel as EkycFormViewModel
        val analyticsKey = fragment.getAnalyticsKey("")
        viewModel.logScreenEvent(
            "click",
            "btn_eKyc_submit_api_request",
            analyticsKey
        )
        val flowType = AppState.ekycUiData.flowType
        // For INACTIVE and SUSPENDED flows, the bottom sheet is shown with listenerResetPin and
        // listenerDismiss as its callbacks, and submitEkyc is not called from here.
        if (flowType == EkycFlowType.INACTIVE || flowType == EkycFlowType.SUSPENDED) {
            val bottomSheetData = BottomSheetData(
                fragment.getString(R.string.txt_want_to_reset_confirm),
                "",
                fragment.getString(R.string.yes),
                fragment.getString(R.string.txt_retain_existing_pin)
            )
            fragment.bottomSheet.showSheetWithProceed(
                fragment.requireActivity(),
                bottomSheetData,
                fragment::listenerResetPin,
                fragment::listenerDismiss)
        } else {
            // Every other flow type submits at once, with no prompt.
            viewModel.submitEkyc()
        }
    }
}
