package app.compat

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import java.io.Serializable

/**
 * Typed reads of intent extras and bundle values on every API level: from API 33 the typed
 * getters, below it the untyped ones, keeping only a value of the asked type.
 */
object IntentExtras {

    /** The extra under which a search screen returns the chosen item. */
    const val KEY_SELECTED_ITEM = "selectedItem"

    @JvmStatic
    fun <T> getParcelable(intent: Intent, key: String, type: Class<T>): T? =
        // A value put as Serializable (SchedulePayData, read here by the schedule-pay screen) is kept too.
        IntentCompat.getParcelableExtra(intent, key, type)
            ?: intent.getSerializableExtra(key)?.takeIf(type::isInstance)?.let(type::cast)

    @JvmStatic
    fun <T> getParcelable(bundle: Bundle, key: String, type: Class<T>): T? =
        BundleCompat.getParcelable(bundle, key, type)

    @JvmStatic
    fun <T> getParcelableArrayList(intent: Intent, key: String, type: Class<out T>): ArrayList<T>? =
        IntentCompat.getParcelableArrayListExtra(intent, key, type)

    @JvmStatic
    fun <T : Serializable> getSerializable(intent: Intent, key: String, type: Class<T>): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(key, type)
        else intent.getSerializableExtra(key)?.takeIf(type::isInstance)?.let(type::cast)

    @JvmStatic
    fun <T : Serializable> getSerializable(bundle: Bundle, key: String, type: Class<T>): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getSerializable(key, type)
        else bundle.getSerializable(key)?.takeIf(type::isInstance)?.let(type::cast)
}

fun <T : Parcelable> Bundle.getParcelableCompat(key: String, type: Class<T>): T? =
    IntentExtras.getParcelable(this, key, type)

fun <T : Serializable> Bundle.getSerializableCompat(key: String, type: Class<T>): T? =
    IntentExtras.getSerializable(this, key, type)
