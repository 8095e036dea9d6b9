/*
 * Wraps an NFCActivity as a no-argument function whose call passes an ExecutionMode built from
 * that activity to runOnUiThread; refreshNfc separately shows its timeout dialog.
 */
package io.talbevo.sdk

import dd.ExecutionMode
import io.talbevo.sdk.reader.sen.id.view.NFCActivity
import kotlin.Function0
import kotlin.jvm.internal.Lambda

class NfcSenRefreshLambda(val activity: NFCActivity) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        postRefresh()
    }

    fun postRefresh() {
        activity.runOnUiThread(ExecutionMode(0, activity))
    }

    companion object {
        @JvmStatic
        fun refreshNfc(activity: NFCActivity) {
            activity.showTimeoutDialog()
        }
    }

}
