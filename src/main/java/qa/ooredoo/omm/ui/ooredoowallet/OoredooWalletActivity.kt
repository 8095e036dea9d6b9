/*
 * Starts a wallet transfer flow and picks its first fragment from the launch intent. Recipient
 * data with a payee leads to enter-amount, a launch from a notification leads to
 * transfer-submitted, and any other launch leads to the who-is-recipient picker. Back handling
 * branches on the screen name in PromoConstants.currentScreen together with navigatedFrom and
 * isRecipientFlow. showHeader and hideHeader turn the collapsing toolbar header on and off, and
 * showHeader keeps a single offset listener on the app bar across calls.
 */
package qa.ooredoo.omm.ui.ooredoowallet

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.core.content.IntentCompat
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.AppUtils
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.common.EnterAmountFragment
import qa.ooredoo.omm.ui.common.TransferSubmittedFragment
import qa.ooredoo.omm.ui.dashboard.MainActivity
import qa.ooredoo.omm.ui.ekyc.activity.ToolbarOffsetListener
import qa.ooredoo.omm.ui.more.invitefriends.ToolbarMenuHandler
import qa.ooredoo.omm.ui.sendmoneyinternational.CapturedRecipientInfo
import app.databinding.CollapsingToolbarTextBinding
import app.util.CommonUtils
import app.util.FeedbackHelper
import app.util.PromoConstants

class OoredooWalletActivity : BaseActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * True only when setupViews found CommonUtils.isPendingP2PFlow set. On the who-is-recipient
     * screen it makes Back finish instead of opening send money.
     */
    var isRecipientFlow = false
    var p2pForServiceEnabled = false
    /**
     * One enter-amount instance per activity, reused by both payee branches of setupViews.
     */
    val enterAmountFragment = EnterAmountFragment()
    var navigatedFrom = ""
    /**
     * Transaction id from the "txnId" extra, "0" when the extra is absent. It is forwarded only to
     * TransferSubmittedFragment in the notification branch.
     */
    var txnId = "0"
    private var offsetListener: ToolbarOffsetListener? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getLayoutId(): Int = R.layout.activity_ooredoo_wallet

    override fun createViewModel(): BaseViewModel =
        ViewModelProvider(
            this,
            viewModelFactory
        )[WalletViewModel::class.java]

    override fun setupViews() {
        addMenuProvider(
            ToolbarMenuHandler(8, this)
        )

        // A missing "recipientData" extra becomes a default CapturedRecipientInfo, so
        // recipientData is never null below.
        val recipientData = IntentCompat.getParcelableExtra(intent, "recipientData", CapturedRecipientInfo::class.java)
            ?: CapturedRecipientInfo()
        if (intent.hasExtra("navigatedFrom")) {
            navigatedFrom = intent.getStringExtra("navigatedFrom") ?: ""
        }
        p2pForServiceEnabled = intent.getBooleanExtra("p2pForServiceEnabled", false)
        txnId = intent.getStringExtra("txnId") ?: "0"

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.title = ""
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        CommonUtils.pendingSource = ""

        // The pending-P2P flag is read once and reset to false here, so only this launch sees it.
        // A false value leaves isRecipientFlow unchanged.
        CommonUtils.isPendingP2PFlow.let {
            if (it) {
                isRecipientFlow = it
                CommonUtils.isPendingP2PFlow = false
            }
        }


        // With a payee and navigatedFrom "SCANANDPAY", enterAmountFragment replaces the container
        // and receives the source, p2pForServiceEnabled and the recipient. With a payee from any
        // other source, CommonUtils.showFragment opens it. With no payee and "NOTIFICATION",
        // TransferSubmittedFragment is shown. Any other case adds the picker tagged
        // "who_is_recipient". Each of the three direct commits adds a back stack entry.
        if (recipientData.payee.length > 0) {
            if (navigatedFrom == "SCANANDPAY") {
                supportFragmentManager.commit {
                    enterAmountFragment.arguments = Bundle().apply {
                        putString("navigatedFrom", "SCANANDPAY")
                        putBoolean("p2pForServiceEnabled", p2pForServiceEnabled)
                        putParcelable("recipientData", recipientData)
                    }
                    replace(R.id.fragment_container_wallet, enterAmountFragment, null)
                    addToBackStack(null)
                }
            } else {
                CommonUtils.showFragment(
                    transaction = supportFragmentManager.beginTransaction(),
                    containerViewId = R.id.fragment_container_wallet,
                    fragment = enterAmountFragment,
                    recipientData = recipientData
                )
            }
        } else {
            if (navigatedFrom == "NOTIFICATION") {
                supportFragmentManager.commit {
                    val fragment = TransferSubmittedFragment()
                    fragment.arguments = Bundle().apply {
                        // No status object is passed, so the fragment receives only the source and
                        // txnId.
                        putParcelable("responseDataTxnStatus", null)
                        putString("navigatedFrom", navigatedFrom)
                        putString("txnId", txnId)
                    }
                    replace(R.id.fragment_container_wallet, fragment, null)
                    addToBackStack(null)
                }
            } else {
                val fragment = WalletWhoIsRecipientFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("recipientData", recipientData)
                    }
                }
                supportFragmentManager.commit {
                    add(
                        R.id.fragment_container_wallet,
                        fragment,
                        "who_is_recipient"
                    )
                    addToBackStack(null)
                }
            }
        }
    }

    override fun handleBackPress() {
        // Example: on "transfer_submitted" reached from a notification, Back only finishes this
        // activity. From any other source it starts MainActivity and finishes the whole affinity,
        // so the transfer screens cannot be revisited.
        when {
            // This branch applies only while CommonUtils.enabledFlag is false. When the flag is
            // true, the who-is-recipient screen falls through to the plain back stack pop.
            PromoConstants.currentScreen == "who_is_recipient" && !CommonUtils.enabledFlag -> {
                if (!isRecipientFlow) {
                    AppUtils.openSendMoneyWithCountry(this@OoredooWalletActivity, "")
                } else {
                    finish()
                }

            }
            PromoConstants.currentScreen == "enter_amount_other" -> {
                if (navigatedFrom == "SCANANDPAY") {
                    finish()
                } else {
                    AppUtils.openSendMoneyWithCountry(this@OoredooWalletActivity, "")
                }

            }
            PromoConstants.currentScreen == "transfer_submitted" -> {
                if (navigatedFrom == "NOTIFICATION") {
                    finish()
                } else {
                    startActivity(
                        Intent(
                            this@OoredooWalletActivity,
                            MainActivity::class.java
                        )
                    )
                    finishAffinity()
                }

            }
            else -> {
                // Screens without a rule pop the top back stack entry synchronously. With an empty
                // stack the call pops nothing.
                supportFragmentManager.popBackStackImmediate()
            }
        }
    }

    /**
     * Undoes the container visibility and title setting of showHeader, but leaves the status bar
     * color, the action bar and the offset listener in place.
     */
    fun hideHeader() {
        with(binding as CollapsingToolbarTextBinding) {
            container.visibility = View.GONE
            collapsingToolbar.isTitleEnabled = false
        }
    }

    /** [showHeader] under the name the review step calls it by. */
    fun setToolbarTitles(subtitle: String, title: String) = showHeader(subtitle, title)

    /**
     * On every call it shows the container, enables the collapsing title and installs the toolbar
     * as the action bar again. The subtitle and title go into their own TextViews.
     */
    fun showHeader(subtitle: String, title: String) {
        with(binding as CollapsingToolbarTextBinding) {
            container.visibility = View.VISIBLE
            collapsingToolbar.isTitleEnabled = true
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window honour statusBarColor, so it is
            // added before the color is set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.statusBarColor = getResources().getColor(R.color.semi_transparant, null);
            val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)

            collapsingToolbar.setCollapsedTitleTextAppearance(R.style.TextAppearance_MyApp_Title_Collapsed);

            collapsingToolbar.setExpandedTitleTextAppearance(R.style.TextAppearance_MyApp_Title_Expanded);

            // A single space keeps the collapsing title enabled but blank. The visible text comes
            // from subtitleText and titleText.
            collapsingToolbar.title = " "

            subtitleText.setText(subtitle)
            titleText.setText(title)
            val appBarLayout = findViewById<View>(R.id.appBarLayout) as AppBarLayout

            // Each call to showHeader replaces the previously registered offset listener.
            offsetListener?.let { appBarLayout.removeOnOffsetChangedListener(it) }
            offsetListener = ToolbarOffsetListener(
                this@OoredooWalletActivity,
                subtitle, title, 3
            )
            appBarLayout.addOnOffsetChangedListener(offsetListener)
        }
    }
}
