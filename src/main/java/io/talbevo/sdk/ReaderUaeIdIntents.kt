package io.talbevo.sdk

import android.content.Intent

/** Intent that opens the SDK's chip reader for uae IDs in the given app (action applicationId + reader name). */
object ReaderUaeIdIntents {
    fun create(applicationId: String): Intent = Intent().apply {
        `package` = applicationId
        action = "$applicationId.io.talbevo.sdk.reader.uae.id"
    }
}
