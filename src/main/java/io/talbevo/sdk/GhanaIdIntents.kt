/*
 * Builds an Intent limited to the given package, whose action is that id plus the Ghana ID reader
 * suffix.
 */
package io.talbevo.sdk

import android.content.Intent

internal object GhanaIdIntents {
    fun createGhanaIdIntent(applicationId: String): Intent {
        val intent = Intent()
        intent.setPackage(applicationId)
        intent.action = "$applicationId.io.talbevo.sdk.reader.gha.id"
        return intent
    }
}
