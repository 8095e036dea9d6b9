package qa.ooredoo.omm.ui.localtransfer

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.AppUtils
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject
import app.menu.ToolbarMenuProvider
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.navigation.Screens
import qa.ooredoo.omm.ui.dashboard.MainActivity
import qa.ooredoo.omm.ui.ekyc.activity.ToolbarOffsetListener
import qa.ooredoo.omm.ui.sendmoneyinternational.AddedRecipientCount
import qa.ooredoo.omm.ui.sendmoneyinternational.CapturedRecipientInfo
import app.databinding.CollapsingTitleBinding
import app.compat.IntentExtras
import app.util.CommonUtils
import app.util.PromoConstants
import app.util.addRecipientFragment

/**
 * Hosts the local transfer flow in R.id.local_transfer_container. Back navigation is picked by
 * PromoConstants.currentScreen (the step the shared transfer screens record) first, and falls back
 * to the back stack only for other steps.
 */
class LocalTransferActivity : BaseActivity() {
    /**
     * True only when setupViews consumed a pending CommonUtils.restoreFlow. On the select bank
     * screen, back then finishes this activity instead of opening send money.
     */
    var isFlowRestored: Boolean = false
    private val selectBankFragment = SelectBankFragment()
    private val enterAmountFragment by lazy { Screens.fragment(this, "qa.ooredoo.omm.ui.common.EnterAmountFragment") }

    private var addedRecipientCount = AddedRecipientCount()
    private var recipientData = CapturedRecipientInfo()
    private var offsetListener: ToolbarOffsetListener? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory


    override fun createViewModel(): BaseViewModel =
        ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[BaseViewModel::class.java]

    override fun getLayoutId(): Int {
        return R.layout.local_transfer_activity
    }


    override fun setupViews() {
        addMenuProvider(ToolbarMenuProvider(22, this@LocalTransferActivity))

        // A missing extra falls back to an empty CapturedRecipientInfo, so the payee check below
        // never sees null.
        recipientData = IntentExtras.getParcelable(
            intent,
            "recipientData",
            CapturedRecipientInfo::class.java
        ) ?: CapturedRecipientInfo()

        // Without the extra, the default AddedRecipientCount stays in place.
        IntentExtras.getParcelable(
            intent,
            "addedRecipientCount",
            AddedRecipientCount::class.java
        )?.let {
            addedRecipientCount = it
        }


        val toolbar = findViewById<androidx.appcompat.widget.Toolbar>(qa.ooredoo.omm.R.id.toolbar)
        // The visible titles come from the collapsing header, not the toolbar.
        toolbar.title = ""
        setSupportActionBar(toolbar)
        // Enable Up button (← arrow)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // restoreFlow is a one-shot global. It is cleared and the pending count reset here, so the
        // next activity created does not also treat itself as restored.
        val restore = CommonUtils.restoreFlow
        if (restore) {
            isFlowRestored = restore
            CommonUtils.restoreFlow = false
            CommonUtils.pendingAddedRecipientCount = AddedRecipientCount()
        }

        // If there is recipient data then go straight to enter amount screen
        if (recipientData.payee.isNotEmpty()) {
            // A non-empty payee skips bank selection. Only the select bank screen receives
            // addedRecipientCount.
            supportFragmentManager.beginTransaction().apply {
                addRecipientFragment(
                    R.id.local_transfer_container,
                    enterAmountFragment,
                    recipientData
                )
            }
        } else {
            // Otherwise start with select bank screen
            supportFragmentManager.beginTransaction().apply {
                addRecipientFragment(
                    R.id.local_transfer_container,
                    selectBankFragment,
                    recipientData,
                    addedRecipientCount
                )
            }
        }
    }

    override fun onBackPressed() {

        // Reset the enabled flag on back
        if (CommonUtils.enabledFlag) {
            CommonUtils.enabledFlag = false
        }
        // Each matched tag returns, so the generic back stack handling below runs only for tags
        // not listed here.
        when (PromoConstants.currentScreen) {

            // If user is on "Select Bank" screen
            "select_bank" -> {
                if (isFlowRestored) {
                    // Flow was restored, close this activity
                    finish()
                } else {
                    openSendMoneyWithCountry()
                }
                return
            }

            // If user is on "Enter Amount (Other)" screen
            "enter_amount_other" -> {
                openSendMoneyWithCountry()
                return
            }

            // If user is on "Who is Recipient" screen
            "who_is_recipient" -> {

                CapturedRecipientInfo.createEmpty()

                // Go back one fragment
                supportFragmentManager.popBackStack()
                return
            }

            // If user is on "Review Transfer" screen
            "review_transfer" -> {
                // Set review transfer flag
                CommonUtils.reviewTransferFlag = true

                // Go back one fragment
                supportFragmentManager.popBackStack()
                return
            }

            // If user is on "Transfer Submitted" screen
            "transfer_submitted" -> {
                // Open Main Activity
                startActivity(Intent(this, MainActivity::class.java))

                // Close current activity and its parents
                finishAffinity()
                return
            }
        }

        // If there are still screens in stack, go back one level
        if (supportFragmentManager.backStackEntryCount > 1) {
            // The first screen is never popped. At one entry or fewer the activity finishes
            // instead.
            supportFragmentManager.popBackStack()
        } else {
            // If only one screen is left, close activity
            finish()
        }
    }

    private fun openSendMoneyWithCountry() {
        AppUtils.openSendMoneyWithCountry(this, "")
    }

   /**
    * Assumes binding is a CollapsingTitleBinding; any other binding type throws
    * ClassCastException.
    */
   fun hideCollapsingHeader() {
        (binding as CollapsingTitleBinding).contentLayout.visibility = View.GONE
        (binding as CollapsingTitleBinding).collapsingToolbar.isTitleEnabled = false
    }


    /**
     * Any failure, including a wrong binding type, is recorded with the crash reporter and then
     * rethrown as a new Exception carrying only the message.
     */
    fun showCollapsingHeader(title: String, subTitle: String) {
        try {

            (binding as CollapsingTitleBinding).contentLayout.visibility = View.VISIBLE
            (binding as CollapsingTitleBinding).collapsingToolbar.isTitleEnabled = true
            // statusBarColor only takes effect while this flag is set.
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = resources.getColor(R.color.semi_transparant, null)

            val toolbar = findViewById<Toolbar>(qa.ooredoo.omm.R.id.toolbar)
            // The toolbar is set as the support action bar again so the Up arrow shows with the
            // collapsing layout.
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)

            (binding as CollapsingTitleBinding).collapsingToolbar.setCollapsedTitleTextAppearance(R.style.TextAppearance_MyApp_Title_Collapsed)
            (binding as CollapsingTitleBinding).collapsingToolbar.setExpandedTitleTextAppearance(R.style.TextAppearance_MyApp_Title_Expanded)
            (binding as CollapsingTitleBinding).collapsingToolbar.title = " "
            (binding as CollapsingTitleBinding).subtitleText.text = title
            (binding as CollapsingTitleBinding).titleText.text = subTitle
            val appBarLayout = findViewById<AppBarLayout>(qa.ooredoo.omm.R.id.appBarLayout)
            // Each call replaces the listener added by the previous call on the same
            // AppBarLayout.
            offsetListener?.let { appBarLayout.removeOnOffsetChangedListener(it) }
            val listener = ToolbarOffsetListener(
                this,
                title,
                subTitle,
                1
            )
            offsetListener = listener
            appBarLayout.addOnOffsetChangedListener(listener)


        } catch (e: Exception) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(Exception("LocalTransferActivity:enableCollapse-> error:${e.message}"))
            throw Exception("LocalTransferActivity:enableCollapse-> error:${e.message}")
        }

    }


      /**
       * The fragment is recorded on the back stack under its simple class name, so back returns to
       * the screen it replaced.
       */
      fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.local_transfer_container, fragment)
            addToBackStack(fragment.javaClass.simpleName)
            commit()
        }
    }
}
