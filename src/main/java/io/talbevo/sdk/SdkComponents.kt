/*
 * Builds the SDK's shared objects from the application context. These are a preference store over
 * a private SharedPreferences file, a network manager that reads it, a holder around that manager
 * and an event logger.
 */
package io.talbevo.sdk

import android.content.Context

class SdkComponents(applicationContext: Context) {
    val preferenceStore = PreferenceStore(
        applicationContext.getSharedPreferences(
            "talbevo_preferences",
            Context.MODE_PRIVATE
        )
    )

    /**
     * This relies on preferenceStore being initialized first, because property initializers run in
     * declaration order.
     */
    val networkManager = NetworkManager(applicationContext, preferenceStore)

    internal val apiClient = NetworkHolder(networkManager)
    val errorLogger = EventLogger()

    /** The same parts under the other names the SDK's screens use. */
    val sharedPreferences: PreferenceStore get() = preferenceStore
    /**
     * These getters return the stored instances and create nothing new.
     */
    val preferences: PreferenceStore get() = preferenceStore
    val networkRequestManager: NetworkManager get() = networkManager
    val eventLogger: EventLogger get() = errorLogger
    val networkScope: NetworkManager get() = networkManager
    val passportNfcReader: NetworkManager get() = networkManager
    val networkClient: NetworkManager get() = networkManager
}
