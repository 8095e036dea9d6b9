/*
 * Builds an Intent restricted to the given package, whose action is that package id plus a fixed
 * suffix.
 */
package io.talbevo.sdk

import android.content.Intent

object DlIntentFactory {

    fun buildDlIntent(applicationId: String): Intent {
        val intent = Intent()
        intent.setPackage(applicationId)
        intent.action = "$applicationId.io.talbevo.sdk.reader.nld.dl"
        return intent
    }
}
