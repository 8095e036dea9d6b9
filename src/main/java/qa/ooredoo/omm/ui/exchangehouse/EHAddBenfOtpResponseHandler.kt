/*
 * Handles the response to a beneficiary-validation request sent from the add-beneficiary OTP
 * screen; it is a function object that receives the response as Any. A status code other than "0"
 * clears the OTP input and shows the resolved error message on the OTP layout. A "0" code with
 * CommonUtils.enabledFlag off stores any returned beneficiary id and then requests the recipient's
 * details, with SubmitTransactionBuilder receiving that result. State is read from and written to
 * both the fragment and CommonUtils.
 */
package qa.ooredoo.omm.ui.exchangehouse

import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.ValidateBeneficiriesResponse
import app.util.CommonUtils

class EHAddBenfOtpResponseHandler(
    private val fragment: EHAddBenfOTPFragment,
    private val viewModel: ExchangeHouseViewModel2
) : (Any) -> Unit {
    override fun invoke(response: Any) {
        // The cast throws if any other type is passed, so callers must deliver a
        // ValidateBeneficiriesResponse.
        response as ValidateBeneficiriesResponse
        // Any code other than "0" counts as failure.
        if (response.status.code != "0") {
            viewModel.showProgressBar(false, false)
            val errorMsg = CommonUtils.getErrorMessage(fragment.requireContext(),response.status.code,response.status.value)
            fragment.binding.apply {
                otpInput.setText("")
                CommonUtils.hasError = true

                otpLayout.postInvalidate()
                otpLayout.error = errorMsg
                CommonUtils.scheduleDelayedTask(fragment.requireActivity())
            }
        } else {
            if(!CommonUtils.enabledFlag){
                // pid is replaced only when the response carries an id; otherwise the details
                // request uses the pid captured earlier.
                response.beneficiaryId?.let {
                    fragment.capturedRecipientInfo.pid = response.beneficiaryId
                    CommonUtils.setSecondaryKey(it)
                }
                CommonUtils.existingRecipientKey = "new_recipient"
                // These fragment values are read once and handed to SubmitTransactionBuilder,
                // which handles the recipient-details response.
                val otpViewModel = fragment.viewModel
                val recipientInfo = fragment.capturedRecipientInfo
                val fragmentTransaction = fragment.fragmentTransaction
                val baseActivity = fragment.baseActivity
                val fxAmount = fragment.fxAmount
                // Request the details of the recipient that was just added
                val requestMap = SendMoneyRequestHashMap.getRecipientDetailsRequestHashMap(
                    recipientInfo.pid,
                    recipientInfo.piType,
                    recipientInfo.alias
                )
                otpViewModel.sendMoneyInternationalUseCase.executeRequest(
                    requestMap,
                    ApiRequestType.SENDMONEYRECIPIENTDETAILS,
                    SubmitTransactionBuilder(
                        otpViewModel,
                        recipientInfo,
                        fxAmount,
                        recipientInfo.piType,
                        fragmentTransaction,
                        baseActivity
                    )
                )
            }

        }
    }
}
