/*
 * Handles the send-transfer tap on the review screen. It first logs an analytics click keyed by
 * the recipient's piType, or by the default notification's piType when no recipient was captured.
 * Then, only while the view is RESUMED, it either opens the OTP screen or builds an authorisation
 * request. That request goes to the send-money use case, with a RecipientDetailsRequestBuilder as
 * callback.
 */
package qa.ooredoo.omm.ui.exchangehouse

import android.content.Intent
import androidx.lifecycle.Lifecycle
import app.base.VoucherSources
import app.network.ApiRequestType
import app.util.CommonUtils
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap
import qa.ooredoo.omm.ui.sendmoneyinternational.EnterOtpSendMoneyActivity

class SendTransferClickAction(private val fragment: OtherExchangeHouseReviewTransfertFragment) : () -> Unit {
    override fun invoke() {
        // Logging runs even when the view is not resumed and nothing else happens.
        fragment.capturedRecipient?.let {
            (fragment.viewModel as ExchangeHouseViewModel3).trackScreenEvent("click","btn_send_transfer_click",fragment.getAnalyticsKey(CommonUtils.mapPiTypeCode(it.piType)))
        } ?: run {
            (fragment.viewModel as ExchangeHouseViewModel3).trackScreenEvent("click","btn_send_transfer_click",fragment.getAnalyticsKey(CommonUtils.mapPiTypeCode(VoucherSources.defaultNotification.beneficiaryPiType)))
        }
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            fragment.capturedRecipient?.let {
                // Recipients that require OTP are handed to the OTP activity under
                // "additionalData" instead of being sent from here.
                if (it.requiresOtp) {
                    val otpPage = Intent(fragment.requireActivity(), EnterOtpSendMoneyActivity::class.java)
                    otpPage.putExtra("additionalData", it)
                    fragment.requireActivity().startActivity(otpPage)
                } else {
                    val viewModel = fragment.viewModel as ExchangeHouseViewModel3
                    var beneficiaryId = viewModel.sharedPref.preferences.getString(
                        "beneficiaryId", ""
                    )
                    // The recipient's pid takes priority. The stored beneficiaryId is used only
                    // when pid is empty.
                    beneficiaryId = if (it.pid.isEmpty()) beneficiaryId!! else it.pid
                    val piType = it.piType
                    viewModel.showProgressBar(true, false)
                    // Thousands separators are stripped, so "1,250.50" becomes "1250.50" before it
                    // goes into the request.
                    val amount = it.amount.replace(",", "")
                    val receiveAmount = it.receiveAmount.replace(",", "")
                    val feeAmount = it.feeAmount.replace(",", "")
                    val exchangeRate = it.exchangeRate.replace(",", "")
                    val txnSystemId = it.txnSystemId

                    val sendMoneyRequest = SendMoneyRequestHashMap.authRequestHashMap(
                        beneficiaryId,
                        piType, amount, emptyArray(), emptyArray(),
                        it.purpose, receiveAmount, it.sourceOfFunds, feeAmount, exchangeRate,
                        it.purposeOthers, "", it.sourceOfFundsOthers, txnSystemId,
                        it.senderServiceUse
                    )
                    // The request is tagged IRAUTH. The builder gets the view model, piType and
                    // recipient so it can handle the result.
                    viewModel.sendMoneyInternationalUseCase.execute(sendMoneyRequest,ApiRequestType.IRAUTH,RecipientDetailsRequestBuilder(viewModel,piType,it))
                }
            }
        }
    }
}
