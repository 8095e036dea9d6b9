/*
 * Starts the application process: it forces crash reporting on, opens an encrypted preferences
 * file and publishes it through the companion's nativePrefs, applies the saved language to
 * resources and shared flags, records the device ID, watches the process lifecycle, and configures
 * and starts the Swrve SDK. The companion holds process-wide state that other code reads. Because
 * of that, getSelectedLanguage works only after onCreate has assigned nativePrefs. onStateChanged
 * keeps lifecycleState current once onCreate registers this instance as an observer.
 */
package qa.ooredoo.omm

import base.InjectionStep
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.dispatch.PlatformUtils
import app.lifecycle.ActivityLifecycleTracker
import app.util.CommonUtils
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.provider.Settings
import android.security.keystore.KeyGenParameterSpec
import android.util.Log
import androidx.multidex.MultiDex
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.swrve.sdk.SwrveNotificationConfig
import com.swrve.sdk.SwrveSDK
import com.swrve.sdk.config.SwrveConfig
import com.swrve.sdk.config.SwrveCallbacks
import com.swrve.sdk.config.SwrvePlayerConfig
import qa.ooredoo.omm.ui.common.ItemExpandable
import qa.ooredoo.omm.ui.splashscreen.SplashScreenActivity
import rg.CryptoUtils
import rg.WalletProviders
import java.util.Locale

class OoredooApplication : InjectionStep(),  LifecycleEventObserver{

    companion object {
        /**
         * Delegates to the NativePrefs holder, so reads and writes go through that property rather
         * than a field here; it stays null until onCreate stores the encrypted preferences.
         */
        var nativePrefs: SharedPreferences? by app.preferences.NativePrefs::nativePrefs
        var currentActivity: Activity? = null
        var topActivity: Activity? = null

        var appContext: Context? = null // Static variable
        /**
         * Read from ProcessLifecycleOwner when the companion is first loaded, then overwritten by
         * onStateChanged on each process lifecycle event.
         */
        var lifecycleState: Lifecycle.State = ProcessLifecycleOwner.get().lifecycle.currentState

        var uiCommonHelper: ItemExpandable? = null;

        /**
         * Copies a language saved in the plain ooredoo_pref file into nativePrefs and returns the
         * stored code. Any saved value containing Arabic becomes ar and anything else becomes en,
         * so a stored English yields en. The old key is never removed, so this copy repeats and
         * overwrites nativePrefs on every call. Throws if nativePrefs is still null, and returns
         * en when nothing is stored.
         */
        fun getSelectedLanguage(context: Context): String {
            val prefs = context.getSharedPreferences("ooredoo_pref", Context.MODE_PRIVATE)
            if (prefs.contains("selected_language")) {
                val language = prefs.getString("selected_language", "en") ?: "en"
                val languageCode = if (language.contains("Arabic")) "ar" else "en"
                updateSelectedLanguage(languageCode)
            }
            return nativePrefs!!.getString("selected_language", "en") ?: "en"
        }

        private fun updateSelectedLanguage(language: String) {
            // Silently skips the write when nativePrefs has not been set.
            val editor = nativePrefs?.edit() ?: return
            editor.putString("selected_language", language)
            editor.apply()
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)

        // Install the secondary dex files when the VM cannot load them by itself; any install
        // failure stops startup.
        MultiDex.install(this)
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_STOP sets the background flag; nothing here clears it when the process comes
        // back to the foreground.
        lifecycleState = owner.lifecycle.currentState
        if (event == Lifecycle.Event.ON_STOP) {
            CommonUtils.isAppInBackground = true
        }

    }

    override fun onCreate() {
        super.onCreate()

        // Enable crash report collection and store the setting.
        val dataCollection = FirebaseCrashlytics.getInstance().core.dataCollection
        // Turns collection on at runtime: the setting is marked as not coming from the manifest,
        // switched on, and written to the Crashlytics preferences so it persists across launches.
        synchronized(dataCollection) {
            dataCollection.setInManifest = false
            dataCollection.enabledSetting = true
            val editor = (dataCollection.preferences as SharedPreferences).edit()
            editor.putBoolean("firebase_crashlytics_collection_enabled", true)
            editor.apply()
            // Under the task lock the pending enabled task is completed once so code waiting on it
            // can proceed; taskResolved guards against setting a result twice, which a
            // TaskCompletionSource rejects. If collection is still off, an already resolved task
            // is replaced with a fresh one so waiters block again.
            synchronized(dataCollection.taskLock) {
                if (dataCollection.isEnabled()) {
                    if (!dataCollection.taskResolved) {
                        (dataCollection.enabledTask as TaskCompletionSource<Void?>).setResult(null)
                        dataCollection.taskResolved = true
                    }
                } else if (dataCollection.taskResolved) {
                    dataCollection.enabledTask = TaskCompletionSource()
                    dataCollection.taskResolved = false
                }
            }
        }

        val sharedPreferencesFile = "ooredoo_native_pref"

        // Tries the library's AES256_GCM key scheme first; any exception switches to building the
        // key from an explicit Keystore spec with GCM, no padding and a 256-bit size.
        val masterKey = try {
            MasterKey.Builder(this)
                .run {
                    setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    build()
                }
        } catch (e: Exception) {
            // Fall back to an explicit AES-256 GCM key specification.
            val keyGenParameterSpec = KeyGenParameterSpec.Builder(
                "_androidx_security_master_key_",
                3
            )
                .setBlockModes("GCM")
                .setEncryptionPaddings("NoPadding")
                .setKeySize(256)
                .build()
            MasterKey.Builder(this)
                .run {
                    setKeyGenParameterSpec(keyGenParameterSpec)
                    build()
                }
        }

        // Preference names are encrypted with deterministic AES256_SIV so the same key always maps
        // to the same stored entry, and values are encrypted with AES256_GCM.
        val prefs = EncryptedSharedPreferences.create(
            this,
            sharedPreferencesFile,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

        // Must be assigned before getSelectedLanguage below, which dereferences nativePrefs with
        // !!.
        nativePrefs = prefs


        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
        CommonUtils.initCountryMap()

        // The fresh Configuration carries only the locale, and updateConfiguration applies it to
        // this context's resources.
        val langCode = getSelectedLanguage(this)
        val locale = Locale(langCode)
        val config = Configuration()
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)

        // Only an exact ar code selects Arabic; every other code falls back to English.
        if (langCode.equals("ar")){
            CommonUtils.isArabic = true
            CommonUtils.isEnglish = false
        } else {
            CommonUtils.isArabic = false
            CommonUtils.isEnglish = true
        }

        val walletNames = WalletProviders.regionalWalletNames
        val cipher = CryptoUtils.cipher

        // The Settings ANDROID_ID string is what gets stored in WalletProviders.deviceImei.
        val androidId = Settings.Secure.getString(
            applicationContext.contentResolver,
            Settings.Secure.ANDROID_ID
        );
        WalletProviders.deviceImei = androidId

        // From here on, onStateChanged tracks process lifecycle events and keeps lifecycleState
        // current.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Set a flag indicating a new app session has been created.
        nativePrefs?.let {
            // Written on each process start, since Application.onCreate runs once per process.
            val editor = it.edit()
            editor.putBoolean("isCreatedNewAppSession", true)
            editor.apply()
        }



        // Initialize the Swrve SDK.
        try {
            // Configuration for the Swrve SDK
            swrveConfig.logLevel = 2

            swrveConfig.autoShowDisabled = false;

            // On Android 8.0 and later notifications need a channel, so the Swrve channel is
            // registered with the NotificationManager before the builder uses it; older versions
            // get a builder with no channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // For SDK versions 26+ (Android 8.0)
                PlatformUtils.doNothing()
                val channel = PlatformUtils.createSwrveDefaultChannel()

                if (getSystemService(NOTIFICATION_SERVICE) != null) {
                    val notificationManager =
                        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.createNotificationChannel(channel)
                }

                notificationConfig = SwrveNotificationConfig.Builder(channel)
                notificationConfig.activityClass = SplashScreenActivity::class.java

                notificationConfig.colorHex =
                    "#3949AB"

            } else {
                // For SDK versions below 26
                notificationConfig = SwrveNotificationConfig.Builder(null)
                notificationConfig.activityClass = SplashScreenActivity::class.java

                notificationConfig.colorHex =
                    "#3949AB"

            }


            // The push configuration is copied field by field from the builder only on Android 8.0
            // and later; on older versions swrveConfig gets no pushConfig.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val pushAppInfo = SwrveNotificationConfig()

                pushAppInfo.activityClass = notificationConfig.activityClass as Class<*>?
                pushAppInfo.iconDrawableId = qa.ooredoo.omm.R.mipmap.omm_app_icon_round
                pushAppInfo.iconMaterialDrawableId = qa.ooredoo.omm.R.mipmap.omm_app_icon_round

                pushAppInfo.defaultNotificationChannel = notificationConfig.channel as NotificationChannel?
                pushAppInfo.accentColorHex = notificationConfig.colorHex as String?


                swrveConfig.pushConfig = pushAppInfo
            }



            swrveConfig.addedGovernorate = SwrveCallbacks()
            val playerConfig = SwrvePlayerConfig()
            // Black at alpha 100 out of 255, so the spinner is partly transparent.
            val spinnerColor = Color.argb(100, 0, 0, 0)
            playerConfig.spinnerColor = spinnerColor
            playerConfig.enabled = true

            playerConfig.foregroundColor = Color.BLACK
            // 5000 ms, that is five seconds.
            playerConfig.durationMillis = 5000
            playerConfig.addedGovernorate = SwrveCallbacks()
            swrveConfig.playerConfig = playerConfig


            // Uses the config assembled above; only IllegalArgumentException is caught and logged,
            // so any other failure here ends onCreate with an exception.
            SwrveSDK.createInstance(
                this, swrveAppId, swrveApiKey, swrveConfig
            )
        } catch (exp: IllegalArgumentException) {
            Log.e("SwrveDemo", "Could not initialize the Swrve SDK $exp")
        }
    }

    /**
     * Built when the application object is constructed, so it exists before onCreate fills it in.
     */
    private val swrveConfig: SwrveConfig = SwrveConfig().apply { enabled = true }
    /**
     * Assigned in both version branches of onCreate before the push configuration reads it.
     */
    private lateinit var notificationConfig : SwrveNotificationConfig.Builder
    private val swrveAppId : Int = 0
    private val swrveApiKey = "YOUR_SWRVE_API_KEY"
}
