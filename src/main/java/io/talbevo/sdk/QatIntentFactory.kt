/*
 * Builds an Intent restricted to the given package, whose action is that package id followed by a
 * fixed reader suffix.
 */
package io.talbevo.sdk

import android.content.Intent

object QatIntentFactory {
    @JvmStatic
    fun buildQatIntent(applicationId: String): Intent {
        val intent = Intent()
        intent.setPackage(applicationId)
        intent.action = "$applicationId.io.talbevo.sdk.reader.qat.id"
        return intent
    }
}
