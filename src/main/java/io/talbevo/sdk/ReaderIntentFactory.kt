package io.talbevo.sdk

import android.content.Intent

internal object ReaderIntentFactory {
    @JvmStatic
    fun buildReaderIntent(applicationId: String): Intent {
        // Setting the package limits delivery to that app; "com.example" gives action
        // "com.example.io.talbevo.sdk.reader.bhr.id".
        return Intent().apply {
            `package` = applicationId
            action = "$applicationId.io.talbevo.sdk.reader.bhr.id"
        }
    }
}
