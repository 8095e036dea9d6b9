package io.talbevo.sdk

import android.os.CountDownTimer
import android.view.View
import io.talbevo.sdk.lookup.view.LookupOTPFragment

/**
 * The OTP step's countdown: each second the code field's time-remaining text (with the minutes and
 * seconds left) under the code; at the end its time-expired text and the resend button.
 */
class ResendTimer(millis: Long, private val fragment: LookupOTPFragment) : CountDownTimer(millis, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        val binding = fragment.binding ?: return
        val seconds = millisUntilFinished / 1000
        binding.timeRemaining.text = fragment.getString(fragment.expiryTime, String.format("%02d:%02d", seconds / 60, seconds % 60))
    }

    override fun onFinish() {
        val binding = fragment.binding ?: return
        binding.timeRemaining.text = fragment.getString(fragment.errorResourceId)
        binding.resendView.visibility = View.VISIBLE
    }
}
