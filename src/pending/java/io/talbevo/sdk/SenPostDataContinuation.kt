package io.talbevo.sdk

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import io.talbevo.sdk.reader.sen.id.view.NFCActivity
import pl.droidsonroids.gif.GifDrawable

internal class SenPostDataContinuation(private val activity: NFCActivity) {

    // Advances the progress, then shows the done animation after a short delay.
    fun showNextProgress(): Boolean {
        activity.showProgress(++activity.progress)
        // postDelayed returns false if the runnable could not be queued, for example when the main
        // looper is quitting.
        return Handler(Looper.getMainLooper()).postDelayed({ showDoneAnimation(activity) }, 400)
    }

    companion object {
        fun showDoneAnimation(activity: NFCActivity) = with(activity.binding) {
            progressView.visibility = View.GONE
            doneView.visibility = View.VISIBLE
            animationView.setImageResource(R.raw.uq_core_animation_done)
            (animationView.drawable as GifDrawable).start()
            // Waits 2.5 s after the done GIF starts, so the user sees it before the activity
            // returns RESULT_OK and closes.
            Handler(Looper.getMainLooper()).postDelayed({ finishWithSuccess(activity) }, 2500)
        }

        fun finishWithSuccess(activity: NFCActivity) = with(activity) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
