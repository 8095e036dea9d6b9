/*
 * Handles a recipient details response by first copying its fee range and promo code into the
 * fragment's captured recipient, then copying the captured fields into the fragment's
 * recipientInfo. The AML status then picks one path. In the IRRecipientManagement flow, a missing
 * or COMPLETED status shows a green snackbar and switches the screen to edit mode. PENDING_AML,
 * INFO_REQ and INFO_REJECTED each open a bottom sheet wired to fragment listeners. Otherwise the
 * directToAdd, addInfoRequired and benfInfoRequired flags lead to proceedToNext, and failing those
 * an IrEnterAmountFragment is pushed with the supplied transaction; every step outside the
 * management success path runs only while the fragment's view is RESUMED.
 */
package qa.ooredoo.omm.ui.exchangehouse

import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import app.ekyc.model.BottomSheetData
import app.response.ResponseUtils
import app.util.CommonUtils
import app.util.PromoConstants
import app.compliance.aml.SharedState
import app.compliance.aml.AmlState
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.RecipientDetailsResponse
import qa.ooredoo.omm.ui.sendmoneyinternational.IrEnterAmountFragment
import qa.ooredoo.omm.ui.sendmoneyinternational.RecipientMode

/**
 * The transaction is supplied at construction, before any response arrives; the fragment's
 * capturedRecipientInfo is the source and recipientInfo the target of the copy in invoke.
 */
internal class RecipientDetailsCallback(
    private val fragment: OtherExchangeHouseRecipientInformationFragment,
    private val viewModel: ExchangeHouseViewModel,
    private val fragmentTransaction: FragmentTransaction
) : (RecipientDetailsResponse) -> Unit {

    /**
     * The field copying runs before any status check, so captured and recipient info are updated
     * even when no sheet or navigation follows.
     */
    override fun invoke(response: RecipientDetailsResponse) {
        // A null fee range or promo code is stored as an empty string.
        fragment.capturedRecipientInfo.feeRange = response.feeRange ?: ""
        fragment.capturedRecipientInfo.promoCodeReusable = response.promoCode ?: ""

        // recipientInfo is rebuilt from the captured info, not from the response, so the sheets
        // below greet the recipient by the captured first name.
        fragment.recipientInfo.alias = fragment.capturedRecipientInfo.alias
        fragment.recipientInfo.pid = fragment.capturedRecipientInfo.pid.toLong()
        fragment.recipientInfo.piType = fragment.capturedRecipientInfo.piType.toInt()
        fragment.recipientInfo.fName = fragment.capturedRecipientInfo.firstName
        fragment.recipientInfo.lName = fragment.capturedRecipientInfo.lastName
        fragment.recipientInfo.exchangeHouse = fragment.capturedRecipientInfo.exchangeHouse
        fragment.recipientInfo.exchangeHouseDesc = fragment.capturedRecipientInfo.exchangeHouseDesc
        fragment.recipientInfo.deliveryOption = fragment.capturedRecipientInfo.deliveryOption
        fragment.recipientInfo.deliveryOptionDesc = fragment.capturedRecipientInfo.deliveryOptionDesc
        // beneficiaryType is fixed to INTL_TRNSF for every recipient handled here.
        fragment.recipientInfo.beneficiaryType = "INTL_TRNSF"



        // Recipient management flow
        if (fragment.flowName == "IRRecipientManagement") {

            // Check AML status
            when {

                // No or completed AML status: show success message and switch to edit mode
                response.amlStatus.isNullOrEmpty() ||
                        response.amlStatus.equals("COMPLETED") -> {

                    // Reached only in the IRRecipientManagement flow when amlStatus is null, empty
                    // or exactly COMPLETED; any other status in that flow falls through to the
                    // checks below.
                    CommonUtils.setSecondaryKey(fragment.capturedRecipientInfo.pid)
                    viewModel.uiError.setValue(
                        UiErrorModel(
                            fragment.getString(R.string.recipient_updated),
                            SnackbarType.GREEN_BAR
                        )
                    )

                    // Build edit fields
                    fragment.fieldLabelValues.clear()
                    // clear empties the old list object before the field is replaced, using the
                    // send-money fragment's fieldList when the view model holds one, else a list
                    // prepared from recipientFieldList.
                    fragment.fieldLabelValues =
                        viewModel.sendMoneyFragment?.fieldList
                            ?: CommonUtils.prepareEditFieldsList(fragment.recipientFieldList)

                    // naviMode is saved on the captured info as well as applied to the screen, so
                    // both agree on MGMT_EDIT.
                    fragment.capturedRecipientInfo.naviMode = RecipientMode.MGMT_EDIT
                    fragment.applyRecipientMode(RecipientMode.MGMT_EDIT)

                    // Update UI with the pending value
                    fragment.pendingLiveDataValue?.let { nationality ->
                        viewModel.countryResponse.value = nationality
                    }
                    // Returning here skips the AML flag and every sheet and navigation step below;
                    // a pending nationality, if any, has just been pushed into countryResponse.
                    return
                }

            }
        }

        // This callback only ever sets the shared flag to true, and only for recipients not marked
        // existing; it never resets it.
        if(!fragment.isExistingRecipient) {
            AmlState.requiresAml = true
        }

        // equals is case-sensitive and false on a null amlStatus, so each status branch needs an
        // exact match; for example pending_aml matches none and falls through to the flag checks.
        if (!response.amlStatus.isNullOrEmpty() && (response.amlStatus.equals("PENDING_AML"))) {
            // Title and description are format strings filled with the recipient's first name.
            val sheetData = BottomSheetData(
                String.format(
                    fragment.getString(R.string.txt_benf_added),
                    fragment.recipientInfo.fName
                ),
                String.format(
                    fragment.getString(R.string.txt_thank_you_providing_info_desc),
                    fragment.recipientInfo.fName
                ),
                fragment.getString(R.string.okay_gotit),
                fragment.getString(R.string.txt_call_contact_center),
                "proceed"
            )

            // When the view is not RESUMED no sheet is shown, yet the return below still ends the
            // callback, so this response leads to nothing on screen.
            if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                fragment.showConfirmSheet(
                    sheetData,
                    fragment::listenerPendingAmlOk,
                    fragment::listenerCustomerCenter
                )
            }
            return

        } else if (!response.amlStatus.isNullOrEmpty() && (response.amlStatus.equals("INFO_REQ"))) {

            // Only the title takes the first name; the description string is used as is.
            val sheetData = BottomSheetData(
                String.format(
                    fragment.getString(R.string.txt_we_need_additional_info),
                    fragment.recipientInfo.fName
                ),
                fragment.getString(R.string.txt_we_need_additional_info_desc),
                fragment.getString(R.string.okay_gotit),
                fragment.getString(R.string.cancel),
                "proceed"
            )

            if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                fragment.showConfirmSheet(
                    sheetData,
                    fragment::listenerBlockedStatus,
                    fragment::listenerCancel
                )
            }

            return
        }
        else if (!response.amlStatus.isNullOrEmpty() && (response.amlStatus.equals("INFO_REJECTED"))) {
            // This sheet adds a delete action and a rejection line built from the first name and
            // rejectReason, with a null reason shown as empty.
            val sheetData = BottomSheetData(
                String.format(
                    fragment.getString(R.string.txt_there_was_problem_with_details),
                    fragment.recipientInfo.fName
                ),
                String.format(
                    fragment.getString(R.string.txt_there_was_problem_with_details_desc),
                    fragment.recipientInfo.fName
                ),
                fragment.getString(R.string.txt_call_contact_center),
                fragment.getString(R.string.txt_visit_an_ooredoo_shop),
                "proceed",
                fragment.getString(R.string.delete),
                mutableListOf(),
                String.format(fragment.getString(R.string.txt_rejected_reason),
                    fragment.recipientInfo.fName,
                    response.rejectReason ?: "",
                )
            )

            if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // Unlike the other sheets, three listeners are passed, the third being
                // listenerDeleteBeneficiary.
                fragment.showConfirmSheet(
                    sheetData,
                    fragment::listenerCustomerCenter,
                    fragment::listenerVisitShop,
                    fragment::listenerDeleteBeneficiary
                )
            }
            return
        } else if (response.directToAdd && !response.countryCode.equals("MYS",true)) {
            // directToAdd is ignored when countryCode is MYS, compared ignoring case (so mys too);
            // such recipients go on to the addInfoRequired and benfInfoRequired checks.
            if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {

                // All three flag branches call proceedToNext; they differ only in which flag is
                // checked first.
                fragment.proceedToNext()
            }
        } else if (response.addInfoRequired) {

            if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                fragment.proceedToNext()
            }
        } else if (response.benfInfoRequired) {

            if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                fragment.proceedToNext()
            }
        } else {
            // Reached only when no AML status branch returned and no flag branch applied,
            // including a directToAdd response for MYS with both other flags false.
            if (fragment.flowName == "fx_rate") {
                if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    val amountFragment = IrEnterAmountFragment()
                    val recipientData = fragment.capturedRecipientInfo
                    // createBundle receives the transaction, the two key names and fx_rate as the
                    // selected flow; the captured recipient is added below as recipientData.
                    val bundle =
                        ResponseUtils.createBundle(
                            fragmentTransaction,
                            "fragmentTransaction", "selectFragment",
                            "fx_rate"
                        )
                    bundle.putParcelable("recipientData", recipientData)
                    amountFragment.arguments = bundle
                    // Comparing the literal with itself is always true, so this path always
                    // targets R.id.fx_rate_fragment.
                    if ("fx_rate" == "fx_rate") {
                        fragmentTransaction.replace(R.id.fx_rate_fragment, amountFragment)
                    } else {
                        fragmentTransaction.replace(R.id.myFragment, amountFragment)
                    }
                    // A FragmentTransaction can be committed only once, so invoking this callback
                    // a second time on the same transaction would fail at commit.
                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.commit()
                }
            } else {
                if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    val amountFragment = IrEnterAmountFragment()
                    val recipientData = fragment.capturedRecipientInfo
                    // Here the target container follows the global PromoConstants.flowKey: fx_rate
                    // puts the amount screen in R.id.fx_rate_fragment, any other value in
                    // R.id.myFragment.
                    val selectFragment = PromoConstants.flowKey
                    val bundle = ResponseUtils.createBundle(
                            fragmentTransaction,
                            "fragmentTransaction", "selectFragment",
                            selectFragment
                        )
                    // The same captured recipient object is passed on, so the amount screen
                    // receives the fee range and promo code set at the top of invoke.
                    bundle.putParcelable("recipientData", recipientData)
                    amountFragment.arguments = bundle
                    if (selectFragment == "fx_rate") {
                        fragmentTransaction.replace(R.id.fx_rate_fragment, amountFragment)
                    } else {
                        fragmentTransaction.replace(R.id.myFragment, amountFragment)
                    }
                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.commit()
                }
            }
        }
    }
}
