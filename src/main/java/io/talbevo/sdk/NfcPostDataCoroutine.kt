/*
 * Sets the progress to 100, then uses main-looper posts to show the done GIF after 400 ms and to
 * close the activity with RESULT_OK 2500 ms after that, about 2.9 s in all; invoke only delegates
 * to run.
 */
package io.talbevo.sdk

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import io.talbevo.sdk.reader.nld.dl.view.NFCActivity
import kotlinx.coroutines.CoroutineScope
import pl.droidsonroids.gif.GifDrawable

/** The licence reader's step after its upload, run on the main dispatcher as withContext's block. */
class NfcPostDataCoroutine(val activity: NFCActivity) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean = run()

    /**
     * Only posts work and returns at once; the Boolean is postDelayed's result, true when the
     * Runnable was queued.
     */
    fun run(): Boolean {
        NFCActivity.updateProgress(activity, 100)
        return Looper.getMainLooper().let { looper ->
            Handler(looper).postDelayed(
                { showDoneAnimation(activity) },
                400
            )
        }
    }

    companion object {
        @JvmStatic
        fun showDoneAnimation(activity: NFCActivity) {
            val binding = activity.binding
            binding.progressLayout.setVisibility(View.GONE)
            binding.doneLayout.setVisibility(View.VISIBLE)
            // The drawable loaded here must be a GifDrawable, or the cast that starts it throws
            // ClassCastException.
            binding.animationImage.setImageResource(R.raw.uq_core_animation_done)
            (binding.animationImage.getDrawable() as GifDrawable).start()
            Looper.getMainLooper().let { looper ->
                Handler(looper).postDelayed(
                    { finishWithResultOk(activity) },
                    2500
                )
            }
        }

        @JvmStatic
        fun finishWithResultOk(activity: NFCActivity) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }

}
