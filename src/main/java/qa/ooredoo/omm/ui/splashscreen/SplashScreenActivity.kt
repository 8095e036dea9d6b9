/*
 * Runs the splash screen. It copies notification extras from the launch intent into shared
 * notification state, stores a device id and default language on first launch, and asks the view
 * model for the app version after a three-second delay. ForceUpdateCheckHandler observes the
 * version response on lazyLiveData. onNewIntent reruns setupViews, so parsing, the delayed call
 * and observer registration repeat for each new intent.
 */
package qa.ooredoo.omm.ui.splashscreen

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.network.ApiRequestType
import com.google.firebase.messaging.FirebaseMessaging
import app.base.VoucherSources
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.util.CommonUtils

class SplashScreenActivity : BaseActivity() {
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val splashDelayMillis = 3000
    private var notifyType = ""
    /**
     * Value passed to BaseViewModel.setSpareValue when no non-empty spare1 extra is present.
     */
    private var spareValue = "0"
    private val splashHandler = Handler(Looper.getMainLooper())

    @SuppressLint("MissingPermission", "HardwareIds")
    override fun getLayoutId(): Int {
        return R.layout.activity_splash_screen
    }

    val forceUpdateLauncher = registerActivityLauncher(this, ::forceUpdateHandler)

    /**
     * Launcher callback. Whatever the update screen returns, including a skip result, the flow
     * continues with the ekycEnabled config request, and the returned intent is not inspected.
     */
    private fun forceUpdateHandler(intent: Intent) {
        val viewModel = viewModel as SplashViewModel
        viewModel.baseCommonUseCase.execute(
            CommonRequestHashMap.getConfigValueRequestHashMap("ekycEnabled"),
            ApiRequestType.GETCONFIGVALUE,
            ConfigValueExecuteConfigurer(viewModel, this)
        )
    }

    override fun setupViews() {

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        val firebaseMessaging = FirebaseMessaging.getInstance()


        window.statusBarColor = ContextCompat.getColor(this, R.color.royal)

        firebaseMessaging.token.addOnSuccessListener { token: String? ->


        }


        // Runs only when the intent has extras. Each extra is read as a string, but only
        // notifyType and spare1 are used; an empty spare1 keeps the current spareValue.
        intent?.extras?.run {
            this.keySet().iterator().forEach { key ->
                val value = intent?.extras?.getString(key)
                if (key == "notifyType") {

                    notifyType = value.toString()
                }
                if (key == "spare1") {
                    if (value.toString().isNotEmpty())
                        spareValue = value.toString()


                }
            }
            BaseViewModel.setSpareValue(spareValue)

            VoucherSources.notificationData.notifyType = notifyType
            if (notifyType == "IR_TXN") {
                VoucherSources.notificationData.receiveAmount = resources.getString(R.string.qar)
            }

        }

        // Clearing pending callbacks first means a rerun from onNewIntent replaces the delayed
        // getAppVersion call instead of queuing a second one.
        splashHandler.removeCallbacksAndMessages(null)
        splashHandler.postDelayed({ (viewModel as SplashViewModel).getAppVersion() }, splashDelayMillis.toLong())

        // appInstalled is false only until this block runs once, so the ANDROID_ID captured here
        // stays the stored udid on later launches.
        if (!sharedPref.preferences.getBoolean("appInstalled", false)) {
            sharedPref.setString("selected_language", "en")
            sharedPref.setString(
                "udid", Settings.Secure.getString(
                    contentResolver,
                    Settings.Secure.ANDROID_ID
                )
            )

            CommonUtils.udid = sharedPref.preferences.getString("udid", "")!!
            sharedPref.setBoolean("appInstalled", true)
        }

        if (sharedPref.preferences.getString("selected_language", "") == null) {
            sharedPref.setString("selected_language", "en")
        }

        // Also runs on the first launch, right after the block above, so CommonUtils.udid is set
        // from the stored udid on each setupViews call.
        if (sharedPref.preferences.getBoolean("appInstalled", false)) {
            CommonUtils.udid = sharedPref.preferences.getString("udid", "")!!
        }


        (viewModel as SplashViewModel).lazyLiveData.removeObservers(this)
        (viewModel as SplashViewModel).lazyLiveData.observe(this, Observer(ForceUpdateCheckHandler(this)))


    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(
            viewModelStore, viewModelFactory,
            defaultViewModelCreationExtras
        )[SplashViewModel::class.java]
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        setIntent(intent)
        setupViews()
    }

    override fun onResume() {
        super.onResume()

        (viewModel as SplashViewModel).apply {
            // Sends a view tracking event on every resume, using the screen key and the current
            // login type.
            loginUseCase.trackEvent("view", getScreenKey(""), getLoginTypeLiveData().value, "")

        }
    }


}
