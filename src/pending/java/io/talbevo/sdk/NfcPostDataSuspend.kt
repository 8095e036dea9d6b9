/*
 * Advances the activity's progress counter, then uses main-looper Handlers to show a done
 * animation 400 ms later and to finish the activity with RESULT_OK 2500 ms after that.
 */
package io.talbevo.sdk

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import io.talbevo.sdk.reader.qat.id.view.NFCActivity
import pl.droidsonroids.gif.GifDrawable

internal class NfcPostDataSuspend(private val activity: NFCActivity) {

    fun postData(): Boolean {
        activity.progress++
        activity.updateProgress(activity.progress)
        val handler =
            Handler(Looper.getMainLooper()) // To set code to run on UI thread if required
        // Returns whether the callback was queued on the main looper; false means the done
        // animation and the finish will not run.
        return handler.postDelayed(
            {
                showDoneAnimation(
                    activity = activity
                )
            }, 400
        )
    }

    private companion object {

        fun showDoneAnimation(activity: NFCActivity) {
            activity.binding.progressLayout.visibility = View.GONE
            activity.binding.doneLayout.visibility = View.VISIBLE
            // The cast on the next line relies on this raw resource being decoded as a
            // GifDrawable; otherwise it throws ClassCastException.
            activity.binding.animationImage.setImageResource(R.raw.uq_core_animation_done)
            (activity.binding.animationImage.drawable as GifDrawable).start()
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({ finishWithSuccess(activity) }, 2500)
        }

        private fun finishWithSuccess(activity: NFCActivity) {
            // The result is set before finish so that the launching screen receives RESULT_OK.
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}
