/*
 * Saves the recipient form of WhoIsRecipientFragment. It logs a click event for the recipient type
 * and copies the input fields into the fragment's recipientData. It then sends either an update or
 * an add request. Bank types (QNB_ACCOUNT, OTHER_BANKS) use payee type ACCT, and every other type
 * is saved as a mobile recipient with MSISDN. CommonUtils.enabledFlag and secondaryFlag decide
 * whether the request is an update or an add.
 */
package qa.ooredoo.omm.ui.localtransfer

import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.LocalTransferRequestHashMap
import app.util.CommonUtils

class SaveRecipientAction(private val fragment: WhoIsRecipientFragment) : () -> Unit {

    override fun invoke() {
        // Clearing focus ends editing on the form before its fields are read.
        fragment.binding.rootLayout.clearFocus()

        when (CommonUtils.recipientType) {
            "QNB_ACCOUNT" -> {
                fragment.viewModel.trackEvent("click",
                    "btn_create_update_recipient_click", fragment.getAnalyticsKey("QNB_ACCOUNT"))
            }
            "OTHER_BANKS" -> {
                fragment.viewModel.trackEvent("click",
                    "btn_create_update_recipient_click", fragment.getAnalyticsKey("OTHER_BANKS"))
            }
            "QNB_MOBILE" -> {
                fragment.viewModel.trackEvent("click",
                    "btn_create_update_recipient_click", fragment.getAnalyticsKey("QNB_MOBILE"))
            }
        }

        with(fragment) {
            // First and last name are read from qidInput and tooltipInput for every recipient
            // type.
            firstName = binding.qidInput.text.toString()
            lastName = binding.tooltipInput.text.toString()

            if (CommonUtils.recipientType == "QNB_ACCOUNT" || CommonUtils.recipientType == "OTHER_BANKS") {
                payeeType = "ACCT"
                if (CommonUtils.recipientType == "QNB_ACCOUNT") {
                    // QNB accounts take the payee from amountInput and send an empty address.
                    payee = binding.amountInput.text.toString()
                    recipientData.firstName = firstName
                    recipientData.lastName = lastName
                    recipientData.payee = payee
                    recipientData.payeeType = payeeType
                    recipientData.bankName = bankName
                    recipientData.address = ""
                    recipientData.alias = "localBankQnb"
                } else {
                    // Other banks take the payee from cardInput and the address from
                    // minAmountInput.
                    payee = binding.cardInput.text.toString()
                    address = binding.minAmountInput.text.toString()
                    recipientData.firstName = firstName
                    recipientData.lastName = lastName
                    recipientData.payee = payee
                    recipientData.payeeType = payeeType
                    recipientData.bankName = bankName
                    recipientData.address = address
                    recipientData.alias = "localBankOther"
                }
            } else {
                // Any type other than the two bank types, including an unset one, is saved as a
                // mobile recipient read from limitInput.
                payeeType = "MSISDN"
                payee = binding.limitInput.text.toString()
                recipientData.firstName = firstName
                recipientData.lastName = lastName
                recipientData.payee = payee
                recipientData.payeeType = payeeType
                recipientData.bankName = bankName
                recipientData.address = ""
                recipientData.alias = "localBankQnb"

            }
        }
        // If either flag is set, UPDATEBENEFICIARY is sent; otherwise ADDBENEFICIARY is sent. Both
        // build the same request map from recipientData.
        if (CommonUtils.enabledFlag || CommonUtils.secondaryFlag) {
            val viewModel = fragment.viewModel
            val recipientInfo = fragment.recipientData
            // In edit mode the progress is not shown on the button (false); otherwise it is. The
            // update callbacks receive the same flag, so they hide the matching indicator.
            val isProgressButton = !fragment.isEditMode
            viewModel.showProgressBar(true, isProgressButton)
            val map = LocalTransferRequestHashMap.addUpdateBeneficiaryRequestHashMap(recipientInfo)
            viewModel.localTransferUseCase.execute(
                map,
                ApiRequestType.UPDATEBENEFICIARY,
                UpdateBeneficiaryRequest(viewModel, isProgressButton)
            )
        } else {
            val viewModel = fragment.viewModel
            val recipientInfo = fragment.recipientData
            // The add path always uses button progress, which matches the add-beneficiary
            // callbacks that hide it with true.
            viewModel.showProgressBar(true, true)
            val map = LocalTransferRequestHashMap.addUpdateBeneficiaryRequestHashMap(recipientInfo)
            viewModel.localTransferUseCase.execute(
                map,
                ApiRequestType.ADDBENEFICIARY,
                AddBeneficiaryRequest(viewModel, recipientInfo)
            )
        }
    }
}
