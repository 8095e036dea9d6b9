package io.talbevo.sdk

import android.content.Intent

/** Intent that opens the SDK's chip reader for irq IDs in the given app (action applicationId + reader name). */
object ReaderIrqIdIntents {
    fun create(applicationId: String): Intent = Intent().apply {
        `package` = applicationId
        action = "$applicationId.io.talbevo.sdk.reader.irq.id"
    }
}
