/*
 * Applies an auth reply to the OTP screen, but only while the fragment's view is resumed;
 * otherwise the reply is dropped. Status codes 14002 and 14003, and any unlisted code, hide the
 * progress bar, empty the OTP field and show the resolved message as the field error, setting the
 * shared CommonUtils.otpErrorShown flag. Code 0 clears the error and the flag and, five seconds
 * later on a timer thread, runs DelayedActionTask for the fragment with this response.
 */
package qa.ooredoo.omm.ui.topuprevamp

import androidx.lifecycle.Lifecycle
import kotlin.concurrent.schedule
import app.databinding.OtpVerifyBinding
import extensions.resolveMessage
import extensions.resolveMessageKey
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import qa.ooredoo.omm.ui.cashout.DelayedActionTask
import app.util.CommonUtils

class OtpErrorHandler(
    private val fragment: TopUpRevampOtpFragment,
    private val viewModel: TopUpRevampViewModel
) : (TransactionPreAuthNAuthResponse) -> Unit {
    override fun invoke(response: TransactionPreAuthNAuthResponse) {
        // A paused or stopped view gets no update, so a late reply leaves the fields as they are.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            val otpBinding = fragment.binding as OtpVerifyBinding
            when (response.status.code) {
                "14002", "14003" -> {
                    viewModel.showProgressBar(false, true)
                    otpBinding.otpInput.text!!.clear()
                    val context = fragment.requireContext()
                    val message = response.resolveMessage(
                        context,
                        context.resolveMessageKey(response)
                    )
                    otpBinding.otpLayout.error = message
                    CommonUtils.otpErrorShown = true
                    otpBinding.otpInput.postInvalidate()
                }
                "0" -> {
                    otpBinding.otpLayout.error = null
                    CommonUtils.otpErrorShown = false
                    otpBinding.otpInput.postInvalidate()
                    // Each reply gets its own Timer; the finally block cancels it after its single
                    // run, so its thread ends even if the task throws.
                    val timer = java.util.Timer()
                    timer.schedule(5000) {
                        try {
                            DelayedActionTask(
                                fragment,
                                5,
                                response
                            ).run()
                        } finally {
                            timer.cancel()
                        }
                    }
                }
                else -> {
                    // Same as the 14002/14003 case, except that the field is emptied with setText
                    // and the layout is invalidated before the error is set.
                    viewModel.showProgressBar(false, true)
                    val context = fragment.requireContext()
                    val message = response.resolveMessage(
                        context,
                        context.resolveMessageKey(response)
                    )
                    otpBinding.otpInput.setText("")
                    CommonUtils.otpErrorShown = true
                    otpBinding.otpLayout.postInvalidate()
                    otpBinding.otpLayout.error = message
                }
            }
        }
    }
}
