/*
 * Handles the result of an OTP request on the OTP fragment. It treats the value as a
 * CommonResponse and branches on its status code: success restarts the resend countdown, code
 * "10426" ends the session, and anything else shows an error under the OTP field. In every case it
 * then schedules a focus step for the OTP input.
 */
package qa.ooredoo.omm.ui.scanandpay.othermerchants

import android.os.Handler
import android.os.Looper
import app.response.ResponseUtils
import app.util.CommonUtils
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.ui.dashboard.MainActivity

class OtpResponseHandler(private val fragment: OtherMerchantsOTPFragment) : Function1<Any, Unit> {
        override fun invoke(value: Any) {
            (value as CommonResponse).run {
                // Status codes are compared as strings, so "0" matches but a code such as "00"
                // would fall into the error branch.
                when (status.code) {
                    "0" -> {
                        fragment.binding.run {
                            // "timerStart" with 30_000 ms starts a 30-second countdown before
                            // resend becomes available again.
                            CommonUtils.setResendTimerState(
                                fragment.requireContext(),
                                tvResendTimer,
                                btnResend,
                                tvResend,
                                "timerStart",
                                30_000L
                            )
                        }
                    }

                    "10426" -> {
                        val activity = fragment.requireActivity()
                        // The global session-expired flag is set before MainActivity is launched,
                        // so it is already in place when that activity starts.
                        CommonUtils.isSessionExpired = true
                        ResponseUtils.launchActivity(activity, MainActivity::class.java)
                    }

                    else -> fragment.run {
                        val code = status.code
                        val message = status.value

                        // The shown message is derived from both the status code and the server's
                        // text.
                        val errorMessage = CommonUtils.getErrorMessage(requireContext(), code, message)
                        // The stale OTP is cleared before the error is set, so the user retypes
                        // all digits.
                        binding.otpInput.setText("")

                        CommonUtils.inputErrorShown = true
                        binding.inputLayout.postInvalidate()
                        binding.inputLayout.error = errorMessage
                    }
                }
            }

            // Posted after every outcome, including session expiry, and runs 100 ms later on the
            // main thread while the fragment and its view are still present.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    if (fragment.isAdded && fragment.view != null) {
                        OtpFocusRunnable(
                            fragment,
                            2
                        ).run()
                    }
                }, 100
            )
        }
    }
