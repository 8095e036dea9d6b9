/*
 * Reacts to an OTP verification response on the voucher OTP screen, and acts only while the
 * fragment's view is resumed. The status code picks the branch. Code "0" only clears the shared
 * OTP error flag. Code "10317" shows the status text as a dark snackbar alert and empties the
 * input without marking the field as wrong. Any other code empties the input, sets the error flag,
 * shows a resolved error message on the field and schedules a delayed task on the activity.
 */
package qa.ooredoo.omm.ui.payments.vouchersubscription

import androidx.lifecycle.Lifecycle
import app.response.ResponseUtils
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import app.util.CommonUtils

internal class OtpResponseObserver(private val fragment: StarzPlayVoucherOtpFragment):
    Lambda<Unit>(1), Function1<Any?, Unit>{
    override fun invoke(value: Any?): Unit {
        @Suppress("UNCHECKED_CAST") val response = value as TransactionPreAuthNAuthResponse?
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // The !! throws if a null response reaches a resumed fragment.
            when(response!!.status.code){
                "0" -> {
                    CommonUtils.isOtpError = false
                }
                "10317" -> {
                    fragment.viewModel.handleApiError(ApiErrorModel(response.status.value,
                        response.status.code, SnackbarType.DARK_BAR_ALERT
                    ))
                    fragment.binding.otpInput.setText("")
                    CommonUtils.isOtpError = false
                    fragment.binding.otpLayout.postInvalidate()
                }
                else -> {
                    val context = fragment.requireContext()
                    val msg = ResponseUtils.getErrorMessage(response, context, ResponseUtils.fallbackMessage(context, response))
                    fragment.binding.otpInput.setText("")
                    CommonUtils.isOtpError = true
                    fragment.binding.otpLayout.postInvalidate()
                    fragment.binding.otpLayout.setError(msg)
                    CommonUtils.scheduleDelayedTask(fragment.requireActivity())
                }
            }
        }
        return Unit
    }
}
