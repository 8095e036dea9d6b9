/*
 * Runs the closing sequence of an NFC activity on the main thread. It bumps progress, waits 400
 * ms, hides the progress view and plays a done GIF, then after 2500 ms sets RESULT_OK and
 * finishes. Each stage is scheduled by postDelayed from the one before, so onStart is the only
 * call needed.
 */
package io.talbevo.sdk

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import io.talbevo.sdk.reader.dza.id.view.NFCActivity
import pl.droidsonroids.gif.GifDrawable

class NfcPostDataCoroutine2(val context: NFCActivity) {

    fun onStart(): Boolean {
        context.updateProgress(++context.progress)
        // Returns whether the runnable was queued, not whether the animation has run.
        return Handler(Looper.getMainLooper()).postDelayed({
            showDoneAnimation(context)
        }, 400)
    }

    /**
     * shows done animation
     */
    fun showDoneAnimation(context: NFCActivity) {
        with(context) {
            binding.progressContainer.visibility = View.GONE
            binding.doneContainer.visibility = View.VISIBLE
            binding.animationImage.setImageResource(R.raw.uq_core_animation_done)
            (binding.animationImage.drawable as GifDrawable).start()

            Handler(Looper.getMainLooper()).postDelayed({
                finishWithResult(context)
            }, 2500)
        }
    }

    /**
     * finishes the activity with RESULT_OK
     */
    fun finishWithResult(context: NFCActivity) {
        context.setResult(Activity.RESULT_OK)
        context.finish()
    }

}
