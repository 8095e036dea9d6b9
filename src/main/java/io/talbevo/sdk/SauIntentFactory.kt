/*
 * Creates an Intent limited to the given package, its action formed from that package id and a
 * fixed suffix.
 */
package io.talbevo.sdk

import android.content.Intent

object SauIntentFactory {

    fun buildSauIntent(applicationId: String): Intent {
        val intent = Intent()
        intent.setPackage(applicationId)
        intent.action = "$applicationId.io.talbevo.sdk.reader.sau.id"
        return intent
    }
}
