package io.talbevo.sdk

import android.content.Intent

/** Intent that opens the SDK's chip reader for omn IDs in the given app (action applicationId + reader name). */
object OmanIntentFactory {
    fun buildOmanIntent(applicationId: String): Intent = Intent().apply {
        `package` = applicationId
        action = "$applicationId.io.talbevo.sdk.reader.omn.id"
    }
}
