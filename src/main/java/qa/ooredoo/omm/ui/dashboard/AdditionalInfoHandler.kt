/*
 * Reacts to an additional-info response by choosing one of four outcomes on the main activity: a
 * status dialog, a confirm-only sheet, a proceed sheet with an optional dismiss button, or a
 * switch to the group tab. The checks run in a fixed order of priority, and nothing happens unless
 * the activity is resumed.
 */
package qa.ooredoo.omm.ui.dashboard

import androidx.lifecycle.Lifecycle
import kotlin.jvm.internal.Lambda
import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.AdditionalInfoRequiredResponse

class AdditionalInfoHandler(private val mainActivity: MainActivity) :
    Lambda<Unit>(1), (AdditionalInfoRequiredResponse) -> Unit {
    override fun invoke(it: AdditionalInfoRequiredResponse) {
        // Outside the resumed state the response is dropped, so no dialog or tab switch happens
        // later for it.
        if (mainActivity.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // statusId is compared through its string form, so a numeric 2 and the text "2" both
            // match, and this branch wins over every other check.
            if (it.statusId.toString() == "2"){
                // A null amlStatus is passed on as an empty string.
                mainActivity.showStatusDialog(it.amlStatus?:"")
            }else {
                // The stored flag is checked before the view model's requirement, so when both
                // hold, the confirm sheet without a later option is the one shown.
                if (mainActivity.viewModel.sharedPref.getBoolean("senderInfoRequired")
                ) {
                    mainActivity.bottomSheet.showSheetWithConfirm(
                        mainActivity,
                        BottomSheetData(
                            title = mainActivity.getString(R.string.additional_info_header),
                            desc = mainActivity.getString(R.string.additional_info_desc),
                            btnLabelSubmit = mainActivity.getString(R.string.okay_gotit),
                            btnLabelDismiss = mainActivity.getString(R.string.dissmiss),
                            type = "proceed"),
                        mainActivity::listenerOkayGotIt
                    )
                } else if (mainActivity.viewModel.isSenderAdditionalInfoReq()) {
                    mainActivity.bottomSheet.showSheetWithProceed(
                        mainActivity,
                        BottomSheetData(
                            title = mainActivity.getString(R.string.additional_info_header),
                            desc = mainActivity.getString(R.string.additional_info_desc),
                            btnLabelSubmit = mainActivity.getString(R.string.okay_gotit),
                            btnLabelDismiss = if (mainActivity.viewModel.isAdditionalInfoSkippable()) mainActivity.getString(R.string.no_maybe_later) else "",
                            type = "proceed"
                        ),
                        mainActivity::listenerOkayGotIt,
                        mainActivity::listenerMayBeLater
                    )
                } else {
                    // Reached only when neither the stored flag nor the view model asks for sender
                    // info.
                    mainActivity.switchTab(page = DashboardPage.GROUPFRAGMENT)
                }
            }
        }
    }
}
