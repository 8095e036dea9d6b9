/*
 * Builds an Intent limited to the given package, whose action is that id plus the Turkey ID reader
 * suffix.
 */
package io.talbevo.sdk

import android.content.Intent

internal object TurkeyIdIntents {
    fun createTurkeyIdIntent(applicationId: String) =
            Intent().apply {
                setPackage(applicationId)
                action = "$applicationId.io.talbevo.sdk.reader.tur.id"
            }
}
