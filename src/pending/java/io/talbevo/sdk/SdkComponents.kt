package io.talbevo.sdk

import android.content.Context

class SdkComponents(applicationContext: Context) {
    /**
     * Property initializers run top to bottom. The store must exist before networkManager, which
     * takes it.
     */
    val store = PreferenceStore(
        applicationContext.getSharedPreferences(
            "talbevo_preferences",
            Context.MODE_PRIVATE
        )
    )

    val networkManager = NetworkRequestManager(applicationContext, store)

    val apiClient = NetworkHolder(networkManager)
    val helper = EventLogger()
}
