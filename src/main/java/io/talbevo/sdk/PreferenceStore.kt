package io.talbevo.sdk

import android.content.SharedPreferences

/** The SDK's own preferences: session id, nonce, user id, token and device flags. */
class PreferenceStore(private val sharedPreferences: SharedPreferences) {

    fun getString(key: String): String? = sharedPreferences.getString(key, null)

    /** A stored string, read as store[key], store.get(key) or store.getValue(key) by some screens. */
    operator fun get(key: String): String? = getString(key)
    fun getValue(key: String): String? = getString(key)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = sharedPreferences.getBoolean(key, defaultValue)

    fun putString(key: String, value: String?) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }
}
