/*
 * Handles the beneficiary validation result from the OTP step. A status other than "0" calls
 * showProgressBar(false, false), clears the OTP input, shows the mapped error on its layout and
 * schedules a delayed task. A "0" status, unless CommonUtils.enabledFlag is set, records the new
 * beneficiary id and fetches the recipient details.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.responsemodel.ValidateBeneficiriesResponse
import app.util.CommonUtils

class ValidateBeneficiaryResponseHandler(
    private val fragment: IRAddBenfOTPFragment,
    private val viewModel: IrEnterAmountViewModel
) : Function1<ValidateBeneficiriesResponse, Unit> {
    override fun invoke(response: ValidateBeneficiriesResponse) {
        if (response.status.code != "0") {
            viewModel.showProgressBar(false, false)
            val errorMsg = CommonUtils.getErrorMessage(
                fragment.requireContext(),
                response.status.code,
                response.status.value
            )
            fragment.binding.otpInput.setText("")
            CommonUtils.errorShown = true
            fragment.binding.otpLayout.postInvalidate()
            fragment.binding.otpLayout.error = errorMsg
            CommonUtils.scheduleDelayedTask(fragment.requireActivity())
        } else {
            // When enabledFlag is set, a successful validation does nothing here.
            if (!CommonUtils.enabledFlag) {
                val receiver = fragment.capturedRecipientInfo
                // The id is written onto capturedRecipientInfo before that object is passed to
                // fetchRecipientDetails, and existingRecipientKey is set to "new_recipient".
                receiver.pid = response.beneficiaryId
                CommonUtils.existingRecipientKey = "new_recipient"
                fragment.viewModel.fetchRecipientDetails(
                    fragment.capturedRecipientInfo,
                    fragment.fragmentTransaction,
                    fragment.selectFragment,
                    fragment.savedFieldValue
                )
            }
        }
    }
}
