package io.talbevo.sdk

import android.content.Intent

/** Intent that opens the SDK's chip reader for sen IDs in the given app (action applicationId + reader name). */
object SenegalIntentFactory {
    fun buildSenegalIntent(applicationId: String): Intent = Intent().apply {
        `package` = applicationId
        action = "$applicationId.io.talbevo.sdk.reader.sen.id"
    }
}
