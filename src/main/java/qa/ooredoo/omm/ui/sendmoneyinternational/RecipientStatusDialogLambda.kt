/*
 * Callback that receives captured recipient info and, only when the fragment's view is resumed,
 * stores it on the fragment in BENF_EDIT mode and opens a recipient-status confirm sheet. Its Edit
 * button leads to the fragment's listenerEditRecipient. The sheet's message is a fixed error
 * string for piType "76" when there is a nonempty mgErrorMsg, and otherwise a formatted edit
 * prompt naming the country and exchange house.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.lifecycle.Lifecycle
import app.util.CommonUtils
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.ui.base.PresetCallback

class RecipientStatusDialogLambda(private val fragment: SelectExchangeHouseFragment) : Lambda<Unit>(1), Function1<CapturedRecipientInfo?, Unit> {
    override fun invoke(capturedRecipientInfo: CapturedRecipientInfo?) {
        // A null value is ignored, and so is any value that arrives while the view is not resumed;
        // such values are dropped, not deferred.
        if (capturedRecipientInfo != null && this.fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // The country code is handed to CommonUtils.setSessionToken before the info is marked
            // for editing and stored in formState.
            CommonUtils.setSessionToken(capturedRecipientInfo.countryCode)
            capturedRecipientInfo.naviMode = RecipientMode.BENF_EDIT
            this.fragment.formState = capturedRecipientInfo

            // For piType "76" with a nonempty mgErrorMsg, the text shown is the mgErrorMsg string
            // resource, not mgErrorMsg itself. With piType "76" and mgErrorMsg "", the formatted
            // prompt is used instead.
            val remarks = if (capturedRecipientInfo.piType == "76" && capturedRecipientInfo.mgErrorMsg != "") {
                fragment.getString(R.string.mgErrorMsg)
            } else {
                // The placeholders are filled in order, with countryName first and
                // exchangeHouseDesc second.
                java.lang.String.format(fragment.getString(R.string.edit_beneficiary_ir), capturedRecipientInfo.countryName, capturedRecipientInfo.exchangeHouseDesc)
            }

            // With cancelOnTouchOutside false, the sheet closes only through its buttons.
            val btnData = BottomSheetData(
                    hintLabel = fragment.getString(R.string.recipient_status),
                    desc = remarks,
                    btnLabelSubmit = fragment.getString(R.string.edit),
                    btnLabelDismiss = fragment.getString(R.string.dismiss),
                    type = "proceed",
                    cancelOnTouchOutside = false)

            fragment.showConfirmSheet(btnData, fragment::listenerEditRecipient, PresetCallback.dismissAction, PresetCallback.closeAction)
        }
    }
}
