/*
 * Drives the closing UI of NFCActivity on the main thread. invokeSuspend advances the activity's
 * progress and schedules DismissClickAction(1) after 400 ms. showSuccess swaps the progress view
 * for the done view, starts the animation and schedules DismissClickAction(0) after 2500 ms.
 * finishWithResult ends the activity with RESULT_OK.
 */
package io.talbevo.sdk

import actions.DismissClickAction
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import io.talbevo.sdk.reader.omn.id.view.NFCActivity
import pl.droidsonroids.gif.GifDrawable

class PostDataContinuation(val activity: NFCActivity) {

    fun invokeSuspend() {

        activity.progress += 1
        activity.updateProgress(activity.progress)

        // Binding the handler to the main looper runs the posted action on the UI thread, whatever
        // thread calls this.
        val successHandler = Handler(Looper.getMainLooper())
        successHandler.postDelayed(DismissClickAction(1, activity),
            400)
    }

    companion object {

        fun showSuccess(activity: NFCActivity) {

            activity.binding.progressView.visibility = View.GONE

            activity.binding.doneView.visibility = View.VISIBLE
            // The cast on the next line assumes this raw resource loads as a GifDrawable; any
            // other drawable type throws ClassCastException.
            activity.binding.animationView.setImageResource(R.raw.uq_core_animation_done)
            (activity.binding.animationView.drawable as GifDrawable).start()

            val successHandler = Handler(Looper.getMainLooper())
            successHandler.postDelayed(DismissClickAction(0, activity),
                2500)
        }

        fun finishWithResult(activity: NFCActivity) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}
