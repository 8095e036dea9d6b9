/*
 * Handles the result of the splash configuration request. It stores the eKYC flag, checks the
 * device for root, moves data out of an older preference file, and then either starts number
 * validation or opens login. Root is checked in stages: a hit in the first path check, or in any
 * later check, posts an indefinite red error bar and the flow stops there. On a device that
 * passes, the old file's values are copied into the view model's preferences and the file is then
 * cleared, so later launches find nothing to move. A moved number is revalidated through
 * SplashMsisdnRequestSetup, and a stored customer login is revalidated through
 * ValidateMsisdnCallbackBinder.
 */
package qa.ooredoo.omm.ui.splashscreen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import b3.RootDetector
import kotlin.Function1
import app.network.ApiRequestType
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.requesthashmap.LoginRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CommonSpareResponse
import qa.ooredoo.omm.ui.login.LoginActivity
import rc.RootPaths
import rg.CryptoUtils
import app.util.CommonUtils

class SplashRootCheckAction(private val viewModel: SplashViewModel, private val activity: Activity) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        // Other payload types are ignored, so the eKYC flag and the root checks are skipped
        // entirely.
        if (it !is CommonSpareResponse) return
        val response = it
        var isMsisdnRegisteredBefore = false
        // eKYC is on only when the status code is "0" and spare1 equals "true". The comparison is
        // case-sensitive, so code "0" with spare1 "TRUE" leaves it off.
        val enableEKyc: Boolean = (response.status.code == "0" && response.spare1 != null && response.spare1 != "" && response.spare1 == "true")
        viewModel.sharedPref.setBoolean("eKycEnabled", enableEKyc)
        CommonUtils.eKycEnabled = enableEKyc
        val rd = RootDetector(activity, 3)
        val paths1 = ArrayList(RootPaths.paths.toList())
        val pathRoot1 = rd.hasRootPath(paths1)
        // If the first path check already finds root, nothing below runs and the error bar at the
        // end is posted.
        if (!pathRoot1) {
            val extraPaths = ArrayList<String>()
            extraPaths.addAll(RootPaths.extraPaths.asList())
            val tags = Build.TAGS
            // Build.TAGS can be null, and a null tag string counts as not test-keys.
            val testKeys = tags != null && tags.contains("test-keys")
            // The checks run in two passes: the first also probes for busybox, the second does not
            val notRooted = !rd.hasRootPath(extraPaths) && !RootDetector.isBinaryPresent("su") && !RootDetector.isBinaryPresent("busybox") &&
                !RootDetector.checkDangerousProps() && !RootDetector.checkSuCommand() && !testKeys &&
                !RootDetector.checkMountPoints() && !RootDetector.checkWritablePaths() && !RootDetector.isBinaryPresent("magisk") &&
                !rd.hasRootPath(ArrayList(RootPaths.paths.toList())) &&
                !rd.hasRootPath(ArrayList(RootPaths.extraPaths.asList())) && !RootDetector.isBinaryPresent("su") &&
                !RootDetector.checkDangerousProps() && !RootDetector.checkSuCommand() && !testKeys &&
                !RootDetector.checkMountPoints() && !RootDetector.checkWritablePaths() && !RootDetector.isBinaryPresent("magisk")
            // Every check must come back negative. Because && short-circuits, the first positive
            // check skips the rest.
            if (notRooted) {
                //read data for old SharedPreference
                val sharedPref2: SharedPreferences = activity.getSharedPreferences("ooredoo_pref", Context.MODE_PRIVATE)
                // The encrypted entry is preferred over a plain lastLoginMsisdn. Both the last
                // number and the biometric number are decrypted from the same crypted_Msisdn
                // entry, and a null decryption result is stored as an empty string.
                if (sharedPref2.contains("crypted_Msisdn")) {
                    // stored encrypted, decrypt to migrate
                    isMsisdnRegisteredBefore = true
                    val decryptedMsisdn = CryptoUtils.decryptAesWithEmbeddedIv(sharedPref2.getString("crypted_Msisdn", "") ?: "")
                    viewModel.sharedPref.setString("msisdnLastLoggedIn", decryptedMsisdn ?: "")
                    val decBioMsisdn = CryptoUtils.decryptAesWithEmbeddedIv(sharedPref2.getString("crypted_Msisdn", "") ?: "")
                    viewModel.sharedPref.setString("biometric_msisdn", decBioMsisdn ?: "")
                    val decMpin = CryptoUtils.decryptAesWithEmbeddedIv(sharedPref2.getString("crypted_Mpin", "") ?: "")
                    viewModel.sharedPref.setString("g_mPin", decMpin ?: "")
                } else if (sharedPref2.contains("lastLoginMsisdn")) {
                    // stored in plain text, migrate as is
                    isMsisdnRegisteredBefore = true
                    val msisdnLastLoggedIn = sharedPref2.getString("lastLoginMsisdn", "") ?: ""
                    viewModel.sharedPref.setString("msisdnLastLoggedIn", msisdnLastLoggedIn)
                }
                if (sharedPref2.contains("isFingerprintEnabled")) {
                    // The old file kept this flag as a string, so it is parsed with toBoolean. The
                    // !! relies on contains having just found the key.
                    val isBiometricEnrolled = sharedPref2.getString("isFingerprintEnabled", "false")!!
                    viewModel.sharedPref.setBoolean("g_biometricEnrolled", isBiometricEnrolled.toBoolean())
                }
                if (sharedPref2.contains("selected_language")) {
                    val selectedLanguage = sharedPref2.getString("selected_language", "en")
                    // Any stored value containing "Arabic" maps to "ar", and every other value
                    // maps to "en".
                    if ((selectedLanguage ?: "en").contains("Arabic")) viewModel.sharedPref.setString("selected_language", "ar") else viewModel.sharedPref.setString("selected_language", "en")
                }
                // Clearing only after copying means a later launch skips the move and takes the
                // stored-customer path instead.
                sharedPref2.edit().clear().apply()
                if (isMsisdnRegisteredBefore) {
                    // A moved number is revalidated with the fixed QAT and +974 codes, the same
                    // values SplashMsisdnRequestSetup passes on to the result handler.
                    viewModel.loginUseCase.executeRequest(LoginRequestHashMap.splashOrP2PvalidateMsisdnRequestHashMap("QAT", "+974", viewModel.sharedPref.preferences.getString("msisdnLastLoggedIn", "")!!),
                        ApiRequestType.VALIDATEMSISDN, SplashMsisdnRequestSetup(viewModel, viewModel.sharedPref.preferences.getString("msisdnLastLoggedIn", "")!!, activity))
                } else {
                    // Without moved data, a request is sent only when the login type is customer
                    // and a last number is saved. It uses the country and dialling codes that
                    // SplashMsisdnValidatedAction stored after an earlier successful validation.
                    if (viewModel.sharedPref.preferences.getString("g_loginType", "") == "customer" && viewModel.sharedPref.preferences.getString("msisdnLastLoggedIn", "") != "") {
                        viewModel.loginUseCase.executeRequest(LoginRequestHashMap.splashOrP2PvalidateMsisdnRequestHashMap(viewModel.sharedPref.preferences.getString("g_loginCountry", "") ?: "", viewModel.sharedPref.preferences.getString("g_loginIsdCode", "") ?: "", viewModel.sharedPref.preferences.getString("msisdnLastLoggedIn", "") ?: ""),
                            ApiRequestType.VALIDATEMSISDN,
                            ValidateMsisdnCallbackBinder(
                                countryCode = viewModel.sharedPref.preferences.getString("g_loginCountry", "") ?: "",
                                isdCode = viewModel.sharedPref.preferences.getString("g_loginIsdCode", "") ?: "",
                                msisdn = viewModel.sharedPref.preferences.getString("msisdnLastLoggedIn", "") ?: "",
                                activity = activity, viewModel = viewModel
                            ))
                    } else {
                        // With no moved or saved customer number, the app goes straight to the
                        // login screen.
                        val intent = Intent(activity, LoginActivity::class.java)
                        activity.startActivity(intent)
                        activity.finish()
                    }
                }
            } else {
                // Root was found by the later checks. The bar stays up indefinitely and no screen
                // is opened.
                val errorObj = UiErrorModel(activity.resources.getString(R.string.txt_device_is_rooted), SnackbarType.RED_BAR_INDEFINITE)
                viewModel.uiErrorLiveData.postValue(errorObj)
            }
        } else {
            // Root was found by the first path check, and the same indefinite error is shown.
            val errorObj = UiErrorModel(activity.resources.getString(R.string.txt_device_is_rooted), SnackbarType.RED_BAR_INDEFINITE)
            viewModel.uiErrorLiveData.postValue(errorObj)
        }
    }
}
