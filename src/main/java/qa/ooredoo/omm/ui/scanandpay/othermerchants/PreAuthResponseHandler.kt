/*
 * Checks a pre-authorisation response on the OTP fragment. Status codes "0", "10195" and "10156"
 * are all accepted without any action. Any other code clears the OTP field and shows an error
 * under it.
 */
package qa.ooredoo.omm.ui.scanandpay.othermerchants

import app.response.ResponseUtils
import app.util.CommonUtils
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse

class PreAuthResponseHandler(private val fragment: OtherMerchantsOTPFragment) :
    Function1<Any, Unit> {
    override fun invoke(value: Any) {
        // The cast throws ClassCastException for any other response type.
        val response = value as TransactionPreAuthNAuthResponse
        if (!ResponseUtils.hasStatusCode(
                response,
                "0"
            ) &&
            !ResponseUtils.hasStatusCode(
                response,
                "10195"
            )
            &&
            !ResponseUtils.hasStatusCode(
                response,
                "10156"
            )
        ) {
            fragment.run {
                // A fallback message built from the same response is supplied for cases where no
                // specific message applies.
                val errorMessage = ResponseUtils.getErrorMessage(
                    response, requireContext(), ResponseUtils.fallbackMessage(requireContext(), response)
                )

                binding.otpInput.setText("")
                // The same steps as the OTP error path: clear the input, set the shared error
                // flag, then show the message on the layout.
                CommonUtils.inputErrorShown = true
                binding.inputLayout.postInvalidate()
                binding.inputLayout.error = errorMessage
            }
        }
    }
}
