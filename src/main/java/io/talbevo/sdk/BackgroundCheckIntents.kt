/*
 * Builds an Intent limited to the given package, whose action is that id plus a background-check
 * suffix.
 */
package io.talbevo.sdk

import android.content.Intent

internal object BackgroundCheckIntents {

    fun createBackgroundCheckIntent(applicationId: String) =
            Intent().apply {
                setPackage(applicationId)
                action = "$applicationId.io.talbevo.sdk.background.check"
            }
}
