/*
 * Takes a captured recipient record and copies its identity, exchange-house and delivery fields
 * into the fragment's blankRecipientInfo. It then shows one confirmation bottom sheet chosen by
 * the record's AML status. Statuses containing PENDING_AML, INFO_REQ or INFO_REJECTED each get
 * their own text and their own fragment listeners. A null, empty or COMPLETED status instead leads
 * to an edit prompt, shown only while the fragment's view is resumed. The handler is called as a
 * one-argument function, so it receives Any, and state passes out through the fragment's fields
 * and CommonUtils.sessionToken.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.lifecycle.Lifecycle
import app.ekyc.model.BottomSheetData
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.PresetCallback
import app.util.CommonUtils

// Copies the captured recipient into the fragment and shows the bottom sheet matching its AML status.
class BeneficiaryStatusHandler(
    private val fragment: IRAddBenfOTPFragment
) : Lambda<Unit>(1), Function1<Any, Unit> {

    override fun invoke(value: Any) {
        // The cast throws ClassCastException if the caller passes anything other than a
        // CapturedRecipientInfo.
        val result = value as CapturedRecipientInfo

        fragment.blankRecipientInfo.alias = result.alias
        // pid and piType arrive as text and are parsed here, so empty or non-numeric values throw
        // NumberFormatException before any sheet is shown.
        fragment.blankRecipientInfo.pid = result.pid.toLong()
        fragment.blankRecipientInfo.piType = result.piType.toInt()
        fragment.blankRecipientInfo.fName = result.firstName
        fragment.blankRecipientInfo.lName = result.lastName
        fragment.blankRecipientInfo.exchangeHouse =
            result.exchangeHouse
        fragment.blankRecipientInfo.exchangeHouseDesc =
            result.exchangeHouseDesc
        fragment.blankRecipientInfo.deliveryOption =
            result.deliveryOption
        fragment.blankRecipientInfo.deliveryOptionDesc =
            result.deliveryOptionDesc
        // The type is fixed to "INTL_TRNSF" whatever the captured record holds.
        fragment.blankRecipientInfo.beneficiaryType =
            "INTL_TRNSF"
        // The checks are substring tests, so a status containing COMPLETED anywhere takes the edit
        // branch even if it also contains another status word. A non-empty status that matches
        // none of the three words below shows no sheet at all.
        if (result.amlStatus != null && result.amlStatus!!
                .isNotEmpty() && !result.amlStatus!!.contains("COMPLETED")
        ) {
            // The first matching word wins, so a status containing both PENDING_AML and INFO_REQ
            // gets the pending sheet.
            if (result.amlStatus!!.contains("PENDING_AML")) {
                // Both title and description format the first name copied from the record a few
                // lines above, so that copy must happen before the sheet is built.
                var sheetData =
                    BottomSheetData(
                        String.format(
                            fragment.getString(R.string.txt_benf_added),
                            fragment.blankRecipientInfo.fName
                        ),
                        String.format(
                            fragment.getString(R.string.txt_thank_you_providing_info_desc),
                            fragment.blankRecipientInfo.fName
                        ),
                        fragment.getString(R.string.okay_gotit),
                        fragment.getString(R.string.txt_call_contact_center),
                        "proceed",
                        "",
                        mutableListOf(),
                        "",
                        false
                    )
                // The primary button goes to listenerPendingAmlOk and the secondary button to
                // listenerCustomerCenter. The third action slot gets the preset callback, since
                // this sheet has no delete label.
                fragment.showConfirmSheet(
                    sheetData,
                    fragment::listenerPendingAmlOk,
                    fragment::listenerCustomerCenter,
                    PresetCallback.INSTANCE
                )
            } else if (result.amlStatus!!.contains("INFO_REQ")) {
                // Only the title takes the first name; the description string is used unformatted.
                var sheetData =
                    BottomSheetData(
                        String.format(
                            fragment.getString(R.string.txt_we_need_additional_info),
                            fragment.blankRecipientInfo.fName
                        ),
                        fragment.getString(R.string.txt_we_need_additional_info_desc),
                        fragment.getString(R.string.okay_gotit),
                        fragment.getString(R.string.cancel),
                        "proceed",
                        "",
                        mutableListOf(),
                        "",
                        false
                    )
                // The primary button goes to listenerBlockedStatus and the secondary button to
                // listenerCancel.
                fragment.showConfirmSheet(
                    sheetData,
                    fragment::listenerBlockedStatus,
                    fragment::listenerCancel,
                    PresetCallback.INSTANCE
                )
            } else if (result.amlStatus!!.contains("INFO_REJECTED")) {
                // Only this sheet fills the delete label and the rejected-reason line. A null
                // rejectedReason is formatted as an empty string, so the reason line still shows
                // the name.
                var sheetData =
                    BottomSheetData(
                        String.format(
                            fragment.getString(R.string.txt_there_was_problem_with_details),
                            fragment.blankRecipientInfo.fName
                        ),
                        String.format(
                            fragment.getString(R.string.txt_there_was_problem_with_details_desc),
                            fragment.blankRecipientInfo.fName
                        ),
                        fragment.getString(R.string.txt_call_contact_center),
                        fragment.getString(R.string.txt_visit_an_ooredoo_shop),
                        "proceed",
                        fragment.getString(R.string.delete),
                        mutableListOf(),
                        String.format(
                            fragment.getString(R.string.txt_rejected_reason),
                            fragment.blankRecipientInfo.fName,
                            result.rejectedReason ?: ""
                        ),
                        false
                    )
                // All three actions go to fragment listeners here, with the third bound to
                // deleting the beneficiary.
                fragment.showConfirmSheet(
                    sheetData,
                    fragment::listenerCustomerCenter,
                    fragment::listenerVisitShop,
                    fragment::listenerDeleteBeneficiary
                )
            }
        } else {
            // When the view is not resumed, this branch does nothing: it neither shows a sheet nor
            // updates the session token, navigation mode or additional data.
            if (fragment.getViewLifecycleOwner().lifecycle.currentState ===
                Lifecycle.State.RESUMED
            ) {
                CommonUtils.sessionToken = result.countryCode
                // The record is switched to edit mode and kept on the fragment as
                // blankAdditionalData before the sheet appears.
                result.naviMode = RecipientMode.BENF_EDIT
                fragment.blankAdditionalData = result

                val message: String
                // piType "76" with an mgErrorMsg other than the empty string shows the generic
                // mgErrorMsg text; a null mgErrorMsg also counts as different from the empty
                // string. Otherwise the message formats the country name and exchange-house
                // description.
                if (result.piType == "76" && result.mgErrorMsg != "") {
                    message = fragment.getString(R.string.mgErrorMsg)
                } else {
                    message = String.format(
                        fragment.getString(R.string.edit_beneficiary_ir),
                        result.countryName,
                        result.exchangeHouseDesc
                    )
                }
                // Edit goes to listenerEditRecipient and Dismiss to listenerDismiss.
                fragment.showConfirmSheet(
                    BottomSheetData(
                        fragment.getString(R.string.recipient_status),
                        message,
                        fragment.getString(R.string.edit),
                        fragment.getString(R.string.dismiss),
                        "proceed",
                        "",
                        mutableListOf(),
                        "",
                        false
                    ),
                    fragment::listenerEditRecipient,
                    fragment::listenerDismiss,
                    PresetCallback.INSTANCE
                )
            }
        }
    }
}
