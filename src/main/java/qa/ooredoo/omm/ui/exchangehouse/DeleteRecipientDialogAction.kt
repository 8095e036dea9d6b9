/*
 * Records a delete-beneficiary click event for the current recipient's screen, then shows a
 * confirmation sheet whose submit button runs the fragment's listenerDeleteRecipient.
 */
package qa.ooredoo.omm.ui.exchangehouse

import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.PresetCallback
import app.util.CommonUtils

class ListenerDeleteRecipientDialogAction(private val fragment: OtherExchangeHouseRecipientInformationFragment) : Function0<kotlin.Unit> {

    override fun invoke(): kotlin.Unit {

        // The cast throws if the fragment's viewModel is not an ExchangeHouseViewModel.
        val viewModel = fragment.viewModel as ExchangeHouseViewModel
        val beneficiary = fragment.capturedRecipientInfo
        // The screen name comes from mapping the recipient's piType through
        // CommonUtils.mapPiTypeCode and then fragment.getAnalyticsKey.
        viewModel.trackScreenEvent(
            event = "click",
            id = "btn_delete_benf_click",
            screenName = fragment.getAnalyticsKey(
                CommonUtils.mapPiTypeCode(beneficiary.piType)
            )
        )



        // Deletion is wired only to proceedAction, while the cancel and reset callbacks are the
        // shared presets presetL and presetM.
        fragment.showConfirmSheet(
            bottomSheetData = BottomSheetData(
                title = fragment.getString(R.string.are_you_sure),
                desc = fragment.getString(R.string.you_won),
                btnLabelSubmit = fragment.getString(R.string.delete),
                btnLabelDismiss = fragment.getString(R.string.biometric_cancel),
                "confirm"
            ),
            proceedAction = fragment::listenerDeleteRecipient,
            cancelAction = PresetCallback.presetL,
            resetUserDetailClicked = PresetCallback.presetM
        )
        return kotlin.Unit
    }
}
