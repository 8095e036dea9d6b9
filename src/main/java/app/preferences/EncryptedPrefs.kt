package app.preferences

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

class EncryptedPrefs(context: Context, prefFileName: String) {
    /**
     * The application-wide nativePrefs wins whenever it is non-null; prefFileName is opened
     * through EncryptedSharedPreferences.create only when it is null.
     */
    @JvmField
    val preferences = NativePrefs.nativePrefs
        ?: EncryptedSharedPreferences.create(context, prefFileName,
            try {
                MasterKey.Builder(context).run {
                    setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    build()
                }
            } catch (e: Exception) {
                // Fall back to an explicit AES-256 GCM master key spec
                val spec = KeyGenParameterSpec.Builder(
                    "_androidx_security_master_key_",
                    3
                )
                    .setBlockModes("GCM")
                    .setEncryptionPaddings("NoPadding")
                    .setKeySize(256)
                    .build()
                // Any exception from the first key setup lands here. An exception from this retry
                // is not caught and fails construction.
                MasterKey.Builder(context).run {
                    setKeyGenParameterSpec(spec)
                    build()
                }
            },
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

    /**
     * Getters return false, an empty string or 0 for a missing key.
     */
    fun getBoolean(key: String?) = preferences.getBoolean(key, false)

    fun setString(key: String?, value: String?) = preferences.edit().putString(key, value).apply()

    fun setInt(value: Int, key: String?) = preferences.edit().putInt(key, value).apply()

    fun getString(key: String?) = preferences.getString(key, "")

    /** The stored string, or defValue for a missing key. */
    fun getString(key: String?, defValue: String?) = preferences.getString(key, defValue)

    fun getInt(key: String?) = preferences.getInt(key, 0)


    fun setBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun setLong(key: String?, value: Long) = preferences.edit().putLong(key, value).apply()

    /** The preferences themselves, as the permission helper and the screens read them. */
    val sharedPreferences get() = preferences

    fun putBoolean(key: String, value: Boolean) = setBoolean(key, value)

    /** Whether a value is stored under the key (the eKYC flow checks the onboarding flag this way). */
    fun hasKey(key: String) = preferences.contains(key)

}
