/*
 * Stores an incoming link in SessionData.promoCode and decides on resume whether to open it or to
 * log out and restart. setupViews captures the intent's URI, and onNewIntent reruns it with the
 * new intent. onResume reads and clears the one-shot "isCreatedNewAppSession" preference and hands
 * the stored link to handleDeepLink only for a logged-in session that is not new. Every other case
 * ends in logoutAndRestart.
 */
package qa.ooredoo.omm.ui.common

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import javax.crypto.Cipher
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import rg.CryptoUtils as CipherHelper
import utils.SessionData

class DeepLinkNavigateActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int {
        return R.layout.activity_deep_link_navigate
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this, viewModelFactory)[BaseViewModel::class.java]
    }

    var isNewAppSession: Boolean = false

    override fun setupViews() {
        // A link that is already stored is kept, so a later intent's URI is ignored while
        // promoCode is non-empty.
        if (SessionData.promoCode.isEmpty()){
            // Reading the field makes sure CipherHelper is initialized
            val cipher: Cipher = CipherHelper.cipher
            val intent: Intent = intent
            val data: Uri? = intent.data
            // A null URI turns into the string "null", which lacks "omm", so promoCode becomes
            // empty.
            SessionData.promoCode = if (data.toString().contains("omm")){
                data.toString()
            }else{
                ""
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the activity's intent is what lets setupViews read the new link's data.
        setIntent(intent)
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared as soon as it is read, so only the first resume after it is set
        // counts as a new session.
        isNewAppSession = getAppPreferences().preferences.getBoolean("isCreatedNewAppSession", false)
        if (isNewAppSession){
            getAppPreferences().putBoolean("isCreatedNewAppSession", false)
        }
        if (SessionData.promoCode.contains("omm")){
            // The link is opened only when "isLoggedInSession" is true and the session is not new;
            // otherwise the user is logged out and the app restarts.
            if (viewModel.sharedPref.preferences.getBoolean("isLoggedInSession", false) && !isNewAppSession) {
                handleDeepLink(SessionData.promoCode, this, this)
            }else{
                isNewAppSession = false
                viewModel.logoutAndRestart(this, false)
            }
        }else{
            viewModel.logoutAndRestart(this, false)
        }

    }

}
