/*
 * Picks one follow-up after the additional-info check, testing the conditions in a fixed order. A
 * status id of "2" shows the AML status dialog. Otherwise the stored "senderInfoRequired" flag
 * opens a dismissable info sheet. Failing that, the view model's sender-info check opens a sheet
 * whose skip option depends on the view model. If none of these apply, the send money page opens.
 */
package qa.ooredoo.omm.ui.base

import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.AdditionalInfoRequiredResponse
import app.cardview.AppLinks

/**
 * Decides, from the additional-info response, whether to show the AML status, ask for
 * additional sender info or open the send money flow.
 */
class CheckCredentialHandler(private val activity: BaseActivity) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // The argument must be an AdditionalInfoRequiredResponse, since any other value, null
        // included, makes this cast throw.
        val addInfoResponse = it as AdditionalInfoRequiredResponse
        // Comparing through toString() matches whether statusId holds a number or text, and this
        // check takes priority over both sheet branches.
        if (addInfoResponse.statusId.toString() == "2") {
            activity.showStatusDialog(addInfoResponse.amlStatus ?: "")
        } else if (activity.viewModel.sharedPref.getBoolean("senderInfoRequired")) {
            // In this sheet the second button is always labelled and tapping outside always closes
            // it, and its second action is the preset callback rather than the maybe-later
            // listener.
            activity.showBottomSheetDialog(
                data = BottomSheetData(
                    activity.getString(R.string.additional_info_header),
                    activity.getString(R.string.additional_info_desc),
                    activity.getString(
                        R.string.okay_gotit,
                    ),
                    activity.getString(R.string.dissmiss),
                    "proceed",
                    cancelOnTouchOutside = true,
                ),
                listenerOne = activity::listenerOkayGotIt,
                listenerTwo = PresetCallback.presetG,
            )
        } else if (activity.viewModel.isSenderAdditionalInfoReq()) {
            // If the info cannot be skipped, the second label is empty.
            val labelTwo =
                if (activity.viewModel.isAdditionalInfoSkippable()) {
                    activity.getString(
                        R.string.no_maybe_later,
                    )
                } else {
                    ""
                }
            // cancelOnTouchOutside uses the same skippable check, so an info request that cannot
            // be skipped cannot be closed by tapping outside either.
            activity.showBottomSheetDialog(
                data = BottomSheetData(
                    activity.getString(R.string.additional_info_header),
                    activity.getString(R.string.additional_info_desc),
                    activity.getString(
                        R.string.okay_gotit,
                    ),
                    labelTwo,
                    "proceed",
                    cancelOnTouchOutside = activity.viewModel.isAdditionalInfoSkippable(),
                ),
                listenerOne = activity::listenerOkayGotIt,
                listenerTwo = activity::listenerMayBeLater,
            )
        } else {
            AppLinks.openSendMoneyPage(activity)
        }
    }
}
