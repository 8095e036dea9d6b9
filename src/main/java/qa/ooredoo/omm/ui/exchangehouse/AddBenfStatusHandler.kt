/*
 * Takes a captured recipient record as a one-argument callback, copies its identity and delivery
 * fields into the fragment's recipientInfo, then picks a bottom sheet from the record's amlStatus.
 * An absent, empty or "COMPLETED" status (any case) leads to an edit offer, shown only while the
 * fragment's view is resumed. "PENDING_AML", "INFO_REQ" and "INFO_REJECTED" each get their own
 * texts and button handlers. Any other status shows nothing. Every sheet is built with
 * cancelOnTouchOutside false, so the user has to press a button.
 */
package qa.ooredoo.omm.ui.exchangehouse

import androidx.lifecycle.Lifecycle
import app.ekyc.model.BottomSheetData
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.PresetCallback
import qa.ooredoo.omm.ui.sendmoneyinternational.CapturedRecipientInfo
import qa.ooredoo.omm.ui.sendmoneyinternational.RecipientMode
import app.util.CommonUtils

class AddBenfStatusHandler(private val fragment: EHAddBenfOTPFragment) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        // The argument arrives as Any, so a value that is not a CapturedRecipientInfo throws
        // ClassCastException here, before any field is copied.
        val captured = p1 as CapturedRecipientInfo
        with(fragment) {
            recipientInfo.apply {
                alias = captured.alias
                // These conversions run before the status check, so a failed conversion stops
                // every branch and no sheet appears.
                pid = captured.pid.toLong()
                piType = captured.piType.toInt()
                fName = captured.firstName
                lName = captured.lastName
                exchangeHouse = captured.exchangeHouse
                exchangeHouseDesc = captured.exchangeHouseDesc
                deliveryOption = captured.deliveryOption
                deliveryOptionDesc = captured.deliveryOptionDesc
                // The type is fixed for every record, whatever the captured data holds.
                beneficiaryType = "INTL_TRNSF"
            }
        }
        val status = captured.amlStatus
        // The no-op fills the fourth listener slot for sheets that have no delete button. Only the
        // INFO_REJECTED branch passes a real handler there.
        val noAction = PresetCallback.noOp

        // Without a pending status the recipient already exists, so offer to edit it
        if (status.isNullOrEmpty() || status.equals("COMPLETED", false)) {
            // This is the only branch gated on the lifecycle. When the view is not resumed, the
            // offer is silently skipped, but recipientInfo has already been overwritten above.
            if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                CommonUtils.setDefaultDeliveryOption(captured.deliveryOption)
                CommonUtils.setSessionToken(captured.countryCode)
                captured.naviMode = RecipientMode.BENF_EDIT
                // The record is marked for edit mode and stored on the fragment before the sheet
                // appears, so it is already in place when either button fires.
                fragment.additionalInfo = captured

                val header = fragment.getString(R.string.recipient_status)
                // The placeholders are filled in order: first the country name, then the exchange
                // house description.
                val bodyText = String.format(
                    fragment.getString(R.string.edit_beneficiary_ir),
                    captured.countryName, captured.exchangeHouseDesc
                )
                val leftButton = fragment.getString(R.string.edit)
                val rightButton = fragment.getString(R.string.dismiss)

                val sheetData = BottomSheetData(
                    hintLabel = header,
                    desc = bodyText,
                    btnLabelSubmit = leftButton,
                    btnLabelDismiss = rightButton,
                    type = "proceed",
                    cancelOnTouchOutside = false
                )
                // The submit button (Edit) runs listenerEditRecipient and the dismiss button runs
                // listenerDismiss.
                fragment.showConfirmSheet(
                    sheetData,
                    fragment::listenerEditRecipient,
                    fragment::listenerDismiss,
                    noAction
                )
            }
        } else if (status.equals("PENDING_AML", false)) {
            // fName was copied from captured.firstName above, so header and body greet the newly
            // captured name.
            val header = String.format(fragment.getString(R.string.txt_benf_added), fragment.recipientInfo.fName)
            val bodyText = String.format(
                fragment.getString(R.string.txt_thank_you_providing_info_desc),
                fragment.recipientInfo.fName
            )
            val leftButton = fragment.getString(R.string.okay_gotit)
            val rightButton = fragment.getString(R.string.txt_call_contact_center)

            val sheetData = BottomSheetData(
                hintLabel = header,
                desc = bodyText,
                btnLabelSubmit = leftButton,
                btnLabelDismiss = rightButton,
                type = "proceed",
                cancelOnTouchOutside = false
            )
            // The submit button acknowledges the pending review, and the second button goes to the
            // contact-center handler.
            fragment.showConfirmSheet(
                sheetData,
                fragment::listenerPendingAmlOk,
                fragment::listenerCustomerCenter,
                noAction
            )
        } else if (status.equals("INFO_REQ", false)) {
            // Only the header is formatted with the name; the body text below is used as is.
            val header = String.format(
                fragment.getString(R.string.txt_we_need_additional_info),
                fragment.recipientInfo.fName
            )
            val bodyText = fragment.getString(R.string.txt_we_need_additional_info_desc)
            val leftButton = fragment.getString(R.string.okay_gotit)
            val rightButton = fragment.getString(R.string.cancel)

            val sheetData = BottomSheetData(
                hintLabel = header,
                desc = bodyText,
                btnLabelSubmit = leftButton,
                btnLabelDismiss = rightButton,
                type = "proceed",
                cancelOnTouchOutside = false
            )
            // The submit button runs the blocked-status handler and the second button cancels.
            fragment.showConfirmSheet(
                sheetData,
                fragment::listenerBlockedStatus,
                fragment::listenerCancel,
                noAction
            )
        } else if (status.equals("INFO_REJECTED", false)) {
            val header = String.format(
                fragment.getString(R.string.txt_there_was_problem_with_details),
                fragment.recipientInfo.fName
            )
            val bodyText = String.format(
                fragment.getString(R.string.txt_there_was_problem_with_details_desc),
                fragment.recipientInfo.fName
            )
            val leftButton = fragment.getString(R.string.txt_call_contact_center)
            val rightButton = fragment.getString(R.string.txt_visit_an_ooredoo_shop)
            val deleteButton = fragment.getString(R.string.delete)
            // A null rejectedReason becomes an empty string, because String.format renders a null
            // %s argument as the text "null".
            val reasonMsg = String.format(
                fragment.getString(R.string.txt_rejected_reason),
                fragment.recipientInfo.fName,
                captured.rejectedReason ?: ""
            )

            // This is the only sheet with a third (delete) button and an extra desc3 line for the
            // rejection reason.
            val sheetData = BottomSheetData(
                hintLabel = header,
                desc = bodyText,
                btnLabelSubmit = leftButton,
                btnLabelDismiss = rightButton,
                type = "proceed",
                btnLabelDelete = deleteButton,
                desc3 = reasonMsg,
                cancelOnTouchOutside = false
            )
            // The delete button runs listenerDeleteBeneficiary in place of the no-op used by the
            // other sheets.
            fragment.showConfirmSheet(
                sheetData,
                fragment::listenerCustomerCenter,
                fragment::listenerVisitShop,
                fragment::listenerDeleteBeneficiary
            )
        }
    }
}
