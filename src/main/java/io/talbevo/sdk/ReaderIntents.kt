/*
 * Builds an intent limited to the given application's package, with an action made by appending a
 * fixed suffix to that application id.
 */
package io.talbevo.sdk

import android.content.Intent

object ReaderIntents {

    fun createReaderIntent(applicationId: String): Intent {
        return Intent().apply {
            `package` = applicationId
            action = "$applicationId.io.talbevo.sdk.reader.dza.id"
        }
    }

}
