/*
 * Hosts the wallet screens in a single container, picks the first screen from launch extras, and
 * swaps screens through showFragment, which puts each one on the back stack. Fragments share state
 * with it through public flags. handleBackPress reads the top fragment together with otpPending,
 * filePath and navigatedViaDeeplink to decide whether back pops a screen, finishes the activity or
 * restarts the dashboard.
 */
package qa.ooredoo.omm.ui.wallet

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.TitleToolbarBinding
import model.KeyValueItem
import app.model2.PaySalarySessionHolder
import app.util.CommonUtils
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.dashboard.MainActivity
import qa.ooredoo.omm.ui.promotions.ToolbarMenuProvider
import qa.ooredoo.omm.ui.wallet.viewmodel.WalletViewModel

class WalletActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Set only when the activity is launched with a filePath extra; handleBackPress checks
     * isInitialized and then closes the activity rather than popping.
     */
    lateinit var filePath: String
    /**
     * Starts true; a successful OTP response sets it false, so back on the OTP fragment pops
     * instead of leaving.
     */
    var otpPending = true
    var pendingText = ""
    var navigatedViaDeeplink = false
    /**
     * The top-fragment check runs first, so the root WalletFragment, or the OTP screen while
     * otpPending is true, exits even when filePath is set.
     */
    override fun handleBackPress() {
        if (supportFragmentManager.fragments.lastOrNull() is WalletFragment ||
            (supportFragmentManager.fragments.lastOrNull() is WalletWithdrawalOtpFragment && otpPending)
        ) {
            PaySalarySessionHolder.reset()
            CommonUtils.returnToDashboard = true
            // For a deeplink launch MainActivity is started and finishAffinity closes this
            // activity and those below it in the task; otherwise only this activity finishes.
            if (navigatedViaDeeplink) {
                startActivity(Intent(this, MainActivity::class.java))
                finishAffinity()
            } else {
                finish()
            }
        } else if (this::filePath.isInitialized) {
            finish()
        } else {
            // Every other screen returns to the previous fragment, which works because
            // showFragment adds each transaction to the back stack.
            supportFragmentManager.popBackStack()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wallet
    }

    override fun createViewModel(): WalletViewModel {
        return ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras
        )[WalletViewModel::class.java]
    }

    override fun setupViews() {
        (binding as TitleToolbarBinding).toolbar.title = ""
        setSupportActionBar((binding as TitleToolbarBinding).toolbar)
        (binding as TitleToolbarBinding).titleText.text = ""
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
        addMenuProvider(ToolbarMenuProvider(26, this))

        // The flag defaults to false when the extra is absent.
        navigatedViaDeeplink = intent.getBooleanExtra("navigatedViaDeeplink", false)
        // Extras are checked in order: a true isWithdrawal wins over filePath, and with neither
        // extra the main wallet screen opens.
        if (intent.hasExtra("isWithdrawal") && intent.getBooleanExtra("isWithdrawal", false)) {
            showFragment(WalletWithdrawalOtpFragment())
        } else if (intent.hasExtra("filePath")) {
            filePath = intent.getStringExtra("filePath")!!
            // Keeps the text after the last slash, e.g. "/data/x/march.pdf" gives "march.pdf";
            // with no slash lastIndexOf returns -1, so the whole path is kept.
            val fileName: String = filePath.substring(filePath.lastIndexOf("/") + 1)
            val monthInfo = KeyValueItem(
                value1 = fileName, fromDate = "", toDate = ""
            )
            val args = Bundle()
            args.putParcelable("monthInfo", monthInfo)
            args.putString("filePath", filePath)
            args.putBoolean("isDownloadReceipt", true)
            val walletStatementViewFragment = WalletStatementViewFragment()
            walletStatementViewFragment.arguments = args
            showFragment(walletStatementViewFragment)
        } else {
            showFragment(WalletFragment())
        }
    }

    fun showFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container_wallet, fragment, null)
        // Each entry is named after the fragment's class, and popping it restores whichever screen
        // was replaced.
        transaction.addToBackStack(fragment.javaClass.simpleName)
        transaction.commit()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
