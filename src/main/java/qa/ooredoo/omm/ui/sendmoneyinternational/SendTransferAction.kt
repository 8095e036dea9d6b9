/*
 * Runs as the review screen's send-transfer action. It first logs a click event keyed by
 * recipientData's piType when recipientDetails is present, otherwise by VoucherSources.value. It
 * then acts only while the fragment's view is RESUMED. Recipients that require OTP are sent to
 * EnterOtpSendMoneyActivity with recipientData as the "additionalData" extra. For all others it
 * builds the IR auth request from recipientData and sends it, with IrAuthRequestBlock handling the
 * reply.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Lifecycle
import app.network.ApiRequestType
import app.base.VoucherSources
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap
import app.util.CommonUtils

class SendTransferAction(private val fragment: IrReviewTransfertFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.recipientDetails != null) {
            fragment.viewModel.logEvent("click", "btn_send_transfer_click", fragment.analyticsKey(CommonUtils.mapPiTypeCode(fragment.recipientData.piType)))
        } else {
            fragment.viewModel.logEvent("click", "btn_send_transfer_click", fragment.analyticsKey(CommonUtils.mapPiTypeCode(VoucherSources.value)))
        }
        // The event above is logged even when this check fails; in any other lifecycle state
        // nothing further happens.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (fragment.recipientData.requiresOtp) {
                val activity: Activity = fragment.requireActivity()
                val recipientData = fragment.recipientData
                val intent = Intent(activity, EnterOtpSendMoneyActivity::class.java)
                intent.putExtra("additionalData", recipientData)
                activity.startActivity(intent)
            } else {
                val viewModel = fragment.viewModel
                val recipientData = fragment.recipientData
                // getString falls back to an empty string when no beneficiaryId is stored.
                val storedBeneficiaryId = viewModel.sharedPref.preferences.getString("beneficiaryId", "")
                // The recipient's own beneficiary id wins over the stored one
                val beneficiaryId = if (recipientData.pid.length == 0) storedBeneficiaryId!! else recipientData.pid
                val piType = recipientData.piType
                viewModel.showProgressBar(true, false)
                // Commas are stripped from every amount and from the rate, e.g. "1,250.50" becomes
                // "1250.50".
                val sendAmount = recipientData.sendAmount.replace(",", "")
                val receiveAmount = recipientData.receiveAmount.replace(",", "")
                val feeAmount = recipientData.feeAmount.replace(",", "")
                val exchangeRate = recipientData.exchangeRate.replace(",", "")
                val sourceOfIncome = recipientData.sourceOfIncome
                // Two empty arrays and an empty string are passed in fixed positions alongside
                // recipientData's fields.
                val requestMap = SendMoneyRequestHashMap.authRequestHashMap(
                    beneficiaryId, piType, sendAmount,
                    emptyArray<String>(), emptyArray<String>(), recipientData.remittancePurpose, receiveAmount,
                    sourceOfIncome, feeAmount, exchangeRate, recipientData.purposeOthers, "",
                    recipientData.sourceOfFundsOthers, recipientData.txnSystemId, recipientData.senderServiceUse
                )
                viewModel.useCase.executeRequest(requestMap, ApiRequestType.IRAUTH, IrAuthRequestBlock(viewModel, piType, recipientData))
            }
        }
    }
}
