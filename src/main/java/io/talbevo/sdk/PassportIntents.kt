/*
 * Builds an Intent limited to the given package, whose action is that id plus the passport reader
 * suffix.
 */
package io.talbevo.sdk

import android.content.Intent

internal object PassportIntents {

    fun createPassportIntent(applicationId: String) =
            Intent().apply {
                setPackage(applicationId)
                action = "$applicationId.io.talbevo.sdk.reader.passport"
            }
}
