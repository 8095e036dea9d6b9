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
        // The click is tracked on every tap, before and whether or not the user confirms. The key
        // comes from the mapped piType.
        viewModel.trackScreenEvent(
            tag = "click",
            event = "btn_delete_benf_click",
            eventName = fragment.getAnalyticsKey(
                CommonUtils.mapPiTypeCode(beneficiary.piType)
            )
        )



        // Deletion runs only through isYesSelected; cancel and close use preset callbacks and
        // delete nothing.
        fragment.showConfirmSheet(
            dialogData = BottomSheetData(
                title = fragment.getString(R.string.are_you_sure),
                subtitle = fragment.getString(R.string.you_won),
                okButton = fragment.getString(R.string.delete),
                cancelButton = fragment.getString(R.string.biometric_cancel),
                "confirm"
            ),
            isYesSelected = fragment::listenerDeleteRecipient,
            cancelBtnClicked = PresetCallback.presetL,
            closeBtnClicked = PresetCallback.presetM
        )
        return kotlin.Unit
    }
}
