/*
 * Completes an NFC screen's flow by bumping and showing its progress, then on the main thread
 * swapping to a done view with an animated GIF and, after a further delay, closing the activity
 * with RESULT_OK.
 */
package io.talbevo.sdk

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import io.talbevo.sdk.reader.passport.view.NFCActivity
import pl.droidsonroids.gif.GifDrawable

internal class NfcPostDataJob(private val activity: NFCActivity) {
    /**
     * Returns whether postDelayed queued the callback; the activity finishes about 2.9 s after
     * this call (400 ms plus 2500 ms).
     */
    fun run(): Boolean {
        activity.progress++
        activity.updateProgressBar(activity.progress)
        return Handler(Looper.getMainLooper()).postDelayed({
            showDoneAnimation(activity)
        }, 400L)
    }

    companion object {
        fun showDoneAnimation(activity: NFCActivity) {
            activity.binding.progressView.visibility = View.GONE
            activity.binding.doneView.visibility = View.VISIBLE
            activity.binding.animationView.setImageResource(R.raw.uq_core_animation_done)
            // The cast expects the view to hold a GifDrawable after loading the raw resource; any
            // other drawable type throws ClassCastException.
            val drawable = activity.binding.animationView.drawable as GifDrawable
            drawable.start()
            Handler(Looper.getMainLooper()).postDelayed({
                finishWithResult(activity)
            }, 2500L)
        }

        fun finishWithResult(activity: NFCActivity) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}
