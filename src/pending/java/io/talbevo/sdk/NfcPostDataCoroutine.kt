package io.talbevo.sdk

import android.os.Handler
import android.os.Looper
import android.view.View
import dd.CursorAdapterBase
import io.talbevo.sdk.reader.nld.dl.view.NFCActivity
import pl.droidsonroids.gif.GifDrawable

class NfcPostDataCoroutine(val activity: NFCActivity) {

    /**
     * Returns postDelayed's result: true once the task is queued, not once it has run.
     */
    fun run(): Boolean {
        // Progress reaches 100 first; the follow-up runs 400 ms later.
        activity.updateProgress(100)
        return Looper.getMainLooper().let { looper ->
            Handler(looper).postDelayed(
                CursorAdapterBase(activity, 1),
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
            binding.animationImage.setImageResource(R.raw.uq_core_animation_done)
            (binding.animationImage.getDrawable() as GifDrawable).start()
            // The follow-up runs 2500 ms after the done animation starts.
            Looper.getMainLooper().let { looper ->
                Handler(looper).postDelayed(
                    CursorAdapterBase(activity, 0),
                    2500
                )
            }
        }

        @JvmStatic
        fun finishWithResultOk(activity: NFCActivity) {
            // -1 is Activity.RESULT_OK.
            activity.setResult(-1)
            activity.finish()
        }
    }

}
