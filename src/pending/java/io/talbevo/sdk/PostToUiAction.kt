/*
 * A callable action that shows the NFC activity's timeout dialog on that activity's UI thread.
 */
package io.talbevo.sdk

import io.talbevo.sdk.reader.qat.id.view.NFCActivity

class PostToUiAction(private val activity: NFCActivity) : () -> Unit {

    fun postToUi() {
        activity.runOnUiThread {
            activity.showTimeoutDialog()
        }
    }

    override fun invoke() {
        postToUi()
    }
}
