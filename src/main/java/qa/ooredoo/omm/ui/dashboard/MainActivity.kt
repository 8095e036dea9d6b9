/*
 * MainActivity hosts the dashboard: one fragment container swapped per tab, a five-item bottom
 * navigation built from custom item views, a toolbar greeting, a notification badge, a logout
 * confirmation and the add-recipient and create bottom sheets. setupViews reads login state from
 * shared preferences, commits the first page, inflates the item views into menuItemViews, and
 * connects each view-model LiveData to its handler object. Tab changes go through switchTab or
 * handleBackPress, which set currentFragment before calling replaceFragment and
 * updateBottomNavIcons. updateBottomNavIcons indexes menuItemViews by currentFragment's ordinal,
 * so it needs those views to exist. Picks on the add-recipient sheet start transfer activities by
 * class name, passing the activity-wide transferState and sendMoneyHelper as extras.
 */
package qa.ooredoo.omm.ui.dashboard

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import java.util.Locale
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.viewmodel.DashboardViewModel
import qa.ooredoo.omm.ui.dashboard.viewmodel.LogoutExecuteLambda
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import app.network.ApiRequestType
import qa.ooredoo.omm.ui.sendmoneyinternational.AddedRecipientCount
import qa.ooredoo.omm.ui.sendmoneyinternational.CapturedRecipientInfo
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.AdditionalInfoRequiredResponse
import qa.ooredoo.omm.ui.dashboard.HomeMenuProvider
import app.ekyc.model.BottomSheetData
import app.databinding.MainNavBinding
import app.util.CommonUtils

class MainActivity : BaseActivity() {

    /**
     * Read in createViewModel, so it must be assigned before the view model is first created.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Set in setupViews: true only when the stored login status id contains "2" and the login type
     * does not contain "guest".
     */
    var isLoggedIn: Boolean = false
    /**
     * Passed unchanged to CommonUtils.buildTransferOptions when the add-recipient options are
     * built.
     */
    var showBeneficiaries: Boolean = false
    /**
     * Both sheets are built once in setupViews, so neither lateinit may be read before setupViews
     * has run.
     */
    lateinit var parentCreatebottomSheetDialog: BottomSheetDialog
    lateinit var selfCreatebottomSheetDialog: BottomSheetDialog


    /**
     * The icon highlighted now, so the next updateBottomNavIcons call can revert it; null before
     * the first highlight and while the QR tab is open.
     */
    var selectedIconView: ImageView? = null

    /**
     * One instance for the activity's lifetime, so fields set by the wallet branch of
     * listenerOptionsListClicked are still set on later launches.
     */
    val transferState = CapturedRecipientInfo()

    /**
     * Sent as the "bankDetails" or "addedRecipientCount" extra when an international or local bank
     * transfer is started.
     */
    var sendMoneyHelper = AddedRecipientCount()


    /**
     * The page now shown. Its ordinal doubles as the index into menuItemViews, which setupViews
     * fills in bottom-nav order.
     */
    var currentFragment: DashboardPage = DashboardPage.HOMEFRAGMENT
    /**
     * Filled by setupViews with one inflated view per bottom-nav item, in order home,
     * notification, QR scan, group, profile.
     */
    val menuItemViews = ArrayList<View>()
    /**
     * The deselected drawable of the highlighted icon, applied when that icon is reverted; 0 means
     * there is nothing to revert.
     */
    var selectedIconRes: Int = R.drawable.ic_home_deselected

    /**
     * Kept so the greeting can be rebuilt when returning to Home from handleBackPress or
     * switchTab.
     */
    var customerName: String = ""

    /**
     * Chooses in listenerLogOut between the server logout request and the view model's local
     * logout.
     */
    var isActive: Boolean = true

    /** The unread-notifications badge of the bottom navigation, made on the first count. */
    var badgeDrawable: BadgeDrawable? = null

    companion object {
        /**
         * Threshold for the badge: it shows only for counts above this.
         */
        const val zeroValue = 0
        /**
         * Options are built from showBeneficiaries and the recipients tab's isLoggedIn as they are at call time; the
         * dismiss callback does nothing.
         */
        fun showAddRecipientOptions(activity: MainActivity) {
            val options = CommonUtils.buildTransferOptions(
                activity,
                activity.showBeneficiaries,
                // The recipients tab's own flag, the one kind 9 read to come here (held customers get the contact-centre sheet instead).
                (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? RecipientGroupFragment)?.isLoggedIn == true
            )
            // A picked option goes to listenerOptionsListClicked, which matches it by its label
            // string.
            activity.bottomSheet.showOptionsDialog(
                activity,
                BottomSheetData(
                    title = activity.getString(R.string.add_new_recipient),
                    list = options
                ), { activity.listenerOptionsListClicked(it) }, {})
        }
    }


    /**
     * Swaps the highlighted tab icon. Trace Home to Group: the home icon is reverted to
     * ic_home_deselected, the group icon gets ic_group_selected, and selectedIconRes becomes
     * ic_group_deselected. Then to QR: the group icon is reverted, the else branch changes
     * nothing, and the state is cleared.
     */
    fun updateBottomNavIcons() {
        // The QR scanner tab has no icon to highlight
        val selectedIcon: ImageView? = if (currentFragment != DashboardPage.QRSCANNER) {
            (menuItemViews[currentFragment.ordinal] as ConstraintLayout).getChildAt(0) as ImageView
        } else null
        // Revert previously selected icon
        selectedIconView?.let { icon ->
            if (selectedIconRes != 0) icon.setImageResource(selectedIconRes)
        }

        // Update new selected icon
        when (currentFragment) {
            DashboardPage.HOMEFRAGMENT -> {
                // The `!!` holds here because selectedIcon is null only for QRSCANNER, which
                // reaches the else branch.
                selectedIcon!!.setImageResource(R.drawable.ic_home_selected)
                selectedIconRes = R.drawable.ic_home_deselected
            }

            DashboardPage.NOTIFICATIONFRAGMENT -> {
                selectedIcon!!.setImageResource(R.drawable.ic_notification_selected)
                selectedIconRes = R.drawable.ic_notification_deselected
            }


            DashboardPage.GROUPFRAGMENT -> {
                selectedIcon!!.setImageResource(R.drawable.ic_group_selected)
                selectedIconRes = R.drawable.ic_group_deselected
            }

            DashboardPage.MOREFRAGMENT -> {
                selectedIcon!!.setImageResource(R.drawable.ic_menu_selected)
                selectedIconRes = R.drawable.ic_menu_deselected
            }

            else -> {}
        }

        // Remembered so the next call can revert this icon to the drawable just stored in
        // selectedIconRes.
        selectedIconView = selectedIcon
        // Clearing both means the next call reverts nothing; the QR icon itself never changes
        // drawable.
        if (currentFragment == DashboardPage.QRSCANNER) {
            selectedIconView = null
            selectedIconRes = 0
        }
    }

    /**
     * Example count 3: the badge is shown with number 3 at the top end and attached to the
     * notification item; a count of 0 or less hides and detaches it. Nothing happens if the bottom
     * nav has no notification item view.
     */
    fun updateNotificationBadge(count: Int) {
        val binding_ = binding as MainNavBinding
        val menuId = R.id.menuNotification
        val view: View? = binding_.bottomNav.findViewById(menuId)
        if ((view != null)) {
            // Made once and reused, so later calls only update its number and visibility.
            if (badgeDrawable == null) {
                badgeDrawable = BadgeDrawable.createFromResource(
                    view.context,
                    R.xml.badge_style
                )
            }
            badgeDrawable?.let { badge ->
                badge.setVisible(count > zeroValue)

                if (badge.isVisible) {
                    badge.number = count

                    // Set the badge gravity only when it differs
                    if (badge.badgeGravity != BadgeDrawable.TOP_END) {
                        badge.badgeGravity = BadgeDrawable.TOP_END
                    }

                    badge.verticalOffset = 90
                    badge.horizontalOffset = 90
                    // Badge digits are formatted in the English locale whatever the app language.
                    badge.setBadgeNumberLocale(Locale.ENGLISH)

                    BadgeUtils.attachBadgeDrawable(badge, view)
                } else {
                    BadgeUtils.detachBadgeDrawable(badge, view)
                }
            }

        }
    }

    /**
     * On Home, back asks to log out and sets CommonUtils.logoutOnHome first. On any other page it
     * restores the royal toolbar and greeting and returns to Home.
     */
    override fun handleBackPress() {
        if (currentFragment == DashboardPage.HOMEFRAGMENT) {
            CommonUtils.logoutOnHome = true
            showLogoutConfirmation()
        } else {
            (binding as MainNavBinding).toolbar.background =
                ContextCompat.getDrawable(this, R.color.royal)

            (binding as MainNavBinding).toolbar.title =
                String.format(getString(R.string.txt_hi_customer_name), customerName)
            // Set before updateBottomNavIcons, which reads it to pick the icon to highlight.
            currentFragment = DashboardPage.HOMEFRAGMENT
            updateBottomNavIcons()
            // Goes through replaceFragment, so this return to Home is also put on the back stack.
            replaceFragment(HomeFragment())
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[DashboardViewModel::class.java]
    }

    /**
     * Must run before anything that reads menuItemViews or the two bottom sheets, since both are
     * created here.
     */
    override fun setupViews() {
        val vm = viewModel as DashboardViewModel

        // check first time onboarding
        if (!vm.sharedPref.preferences.getBoolean("onboarding", false)) {
            // The onboarding screen opens on top while setup below still runs, so the dashboard is
            // ready behind it.
            startActivity(Intent().setClassName(this, "qa.ooredoo.omm.ui.onboarding.OnBoardingActivity"))
        }

        // getting value form intent to check where to navigate or not
        val dynamicStatus = intent.getStringExtra("credentialStatus")
        // Only "REG_MINI_WALLET" has an effect; any other value or a missing extra leaves
        // CommonUtils.isFenceModeCheck unchanged.
        if (dynamicStatus != null) when(dynamicStatus) {
            "REG_MINI_WALLET" -> {
                CommonUtils.isFenceModeCheck = true
            }
        }

        // The same royal colour that handleBackPress puts back on the toolbar.
        window.statusBarColor = resources.getColor(R.color.royal, null)
        addMenuProvider(HomeMenuProvider(9, this))
        val toolbar =
            this@MainActivity.findViewById<View>(R.id.toolbar) as Toolbar

        this@MainActivity.setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(true)


        // Stays the guest label unless the stored login type contains "customer"; a missing
        // customer name then gives an empty greeting name.
        var userName: String = getString(R.string.lbl_guest)

        if (vm.sharedPref.preferences.getString("g_loginType", "")?.contains("customer") == true) {
            userName = vm.sharedPref.preferences.getString("customerName", "")!!
        }
        customerName = userName
        toolbar.title = String.format(getString(R.string.txt_hi_customer_name), userName)

        // Missing preference keys default to "", so a fresh install reads as not logged in.
        isLoggedIn =
            vm.sharedPref.preferences.getString("g_loginStatusId", "")!!.contains("2") && !vm.sharedPref.preferences.getString(
                "g_loginType",
                ""
            )!!.contains("guest")

        sharedPref.setBoolean("isCreatedNewAppSession", false)

        // A one-shot request: cleared before use, so later starts open Home.
        if (CommonUtils.openProfileOnLaunch) {
            CommonUtils.openProfileOnLaunch = false
            // The first page is committed without a back-stack entry, unlike pages shown through
            // replaceFragment.
            supportFragmentManager.commit {
                replace(R.id.nav_host_fragment, pageFragment("qa.ooredoo.omm.ui.dashboard.ProfileFragment"))
            }
            // Set before the icon loop; updateBottomNavIcons runs only after menuItemViews is
            // filled.
            currentFragment = DashboardPage.MOREFRAGMENT
        } else {
            supportFragmentManager.commit {
                replace(R.id.nav_host_fragment, HomeFragment())
            }
            currentFragment = DashboardPage.HOMEFRAGMENT
        }

        // Inflate custom menu items into bottom nav
        val bottomNavigationMenuView =
            (binding as MainNavBinding).bottomNav.getChildAt(0) as com.google.android.material.bottomnavigation.BottomNavigationMenuView
        // Assumes the bottom nav has exactly five item views; the index chooses the layout, and
        // the add order fixes the menuItemViews index used by updateBottomNavIcons.
        for (i in 0 until 5) {
            val item =
                bottomNavigationMenuView.getChildAt(i) as com.google.android.material.bottomnavigation.BottomNavigationItemView
            val actionView = when (i) {
                0 -> layoutInflater.inflate(
                    R.layout.item_menu_home,
                    bottomNavigationMenuView,
                    false
                )

                1 -> layoutInflater.inflate(
                    R.layout.item_menu_notification,
                    bottomNavigationMenuView,
                    false
                )

                2 -> layoutInflater.inflate(
                    R.layout.item_menu_qrscan,
                    bottomNavigationMenuView,
                    false
                )

                3 -> layoutInflater.inflate(
                    R.layout.item_menu_group,
                    bottomNavigationMenuView,
                    false
                )

                else -> layoutInflater.inflate(
                    R.layout.item_menu_profile,
                    bottomNavigationMenuView,
                    false
                )
            }
            menuItemViews.add(actionView)
            item.addView(actionView)
        }
        // Highlights the icon of the page chosen above.
        updateBottomNavIcons()

        // Handle item selection manually
        (binding as MainNavBinding).bottomNav.setOnItemSelectedListener(NavigationItemSelectedHandler(toolbar, this))

        (viewModel as DashboardViewModel).getLoginTypeLiveData().observe(this, Observer(GuestStateObserver(this)))

        // Observe nicknameLiveData
        (viewModel as DashboardViewModel).nickNameLiveData.observe(this, Observer(MoreFragmentNavigator(this)))

        (viewModel as DashboardViewModel).amlLiveData.observe(this, Observer(RecipientCountsHandler(this)))
        (viewModel as DashboardViewModel).statusSevenLiveData.observe(this, Observer(MainActivityFlagHandler(this)))
        (viewModel as DashboardViewModel).amlLazy.value.observe(this, Observer(ExitAfterResponseHandler(vm,this)))
        (viewModel as DashboardViewModel).getDefaultLiveData().observe(this) {
            // Only AdditionalInfoRequiredResponse values are handled; every other value from this
            // LiveData is ignored.
            if (it is AdditionalInfoRequiredResponse) AdditionalInfoHandler(this).invoke(it)
        }
        setupParentCreateSheet()
        selfCreatebottomSheetDialog = BottomSheetDialog(this)
        val selfCreateSheet = layoutInflater.inflate(
            R.layout.valtetec_self_reg_bottomsheet,
            findViewById(android.R.id.content),
            false
        )
        selfCreatebottomSheetDialog.setContentView(selfCreateSheet)
        val selfCreateButton = selfCreateSheet.findViewById<AppCompatButton>(R.id.btn_create)
        val selfDismissChangeOwnershipText =
            selfCreateSheet.findViewById<TextView>(R.id.tv_change_ownership)

        // Each button gets its own code: 0 and 1 on the parent create sheet, 2 and 3 on this
        // self-registration sheet.
        selfCreateButton.setOnClickListener(BottomSheetOptionClickListener(this, 2))

        selfDismissChangeOwnershipText.setOnClickListener(BottomSheetOptionClickListener(this, 3))
    }


    /**
     * Builds the parent create sheet once and keeps it in parentCreatebottomSheetDialog. Calling
     * it again replaces the dialog with a new one.
     */
    fun setupParentCreateSheet() {
        parentCreatebottomSheetDialog = BottomSheetDialog(this)
        val createSheet = layoutInflater.inflate(
            R.layout.valtetec_create_bottomsheet,
            findViewById(android.R.id.content),
            false
        )
        parentCreatebottomSheetDialog.setContentView(createSheet)
        val createButton = createSheet.findViewById<AppCompatButton>(R.id.bt_create)
        val dismisstext = createSheet.findViewById<TextView>(R.id.tv_dissmiss)

        createButton.setOnClickListener(BottomSheetOptionClickListener(this, 0))
        dismisstext.setOnClickListener(BottomSheetOptionClickListener(this, 1))
    }

    /**
     * Logout confirmed. Only an active screen sends the logout request to the server, with the
     * progress bar shown. Otherwise the view model logs out without that request.
     */
    fun listenerLogOut() {
        if (isActive) {
            val vm = viewModel as DashboardViewModel
            vm.showProgressBar(true, false)
            // The logout response goes to LogoutExecuteLambda together with this activity.
            vm.homeUseCase.execute(
                CommonRequestHashMap.getCommonRequestHashMap(),
                ApiRequestType.LOGOUT,
                LogoutExecuteLambda(vm, this)
            )
        } else {
            (viewModel as DashboardViewModel).logout(this)
        }
    }

    // main nav listner logout
    fun showLogoutConfirmation() {
        val title = getString(R.string.are_you_sure)
        val msg = getString(R.string.logout_from_app)
        val positive = getString(R.string.logout)
        val negative = getString(R.string.cancel)
        val tag = "confirm"
        bottomSheet.showSheetWithConfirm(
            this,
            BottomSheetData(title, desc = msg, btnLabelSubmit = positive, btnLabelDismiss = negative, type = tag),
            this::listenerLogOut)
    }

    /**
     * Choosing the tab already shown gives null, and nothing is replaced or re-highlighted. Only
     * Home, Notifications and Recipients set the toolbar title; QR and More keep the current
     * title.
     */
    fun switchTab(page: DashboardPage) {
        val fragment = when (page) {
            DashboardPage.HOMEFRAGMENT -> {
                if (currentFragment != DashboardPage.HOMEFRAGMENT) {
                    (binding as MainNavBinding).toolbar.title =
                        String.format(getString(R.string.txt_hi_customer_name), customerName)
                    currentFragment = DashboardPage.HOMEFRAGMENT
                    HomeFragment()
                } else null
            }

            DashboardPage.NOTIFICATIONFRAGMENT -> {
                if (currentFragment != DashboardPage.NOTIFICATIONFRAGMENT) {
                    (binding as MainNavBinding).toolbar.title =
                        getString(R.string.title_notifications)
                    currentFragment = DashboardPage.NOTIFICATIONFRAGMENT
                    pageFragment("qa.ooredoo.omm.ui.dashboard.NotificationsGroupFragment")
                } else null
            }


            DashboardPage.QRSCANNER -> {
                if (currentFragment != DashboardPage.QRSCANNER) {
                    // Set before updateBottomNavIcons runs below, which reads it to clear the
                    // highlight state for the QR tab.
                    currentFragment = DashboardPage.QRSCANNER

                    pageFragment("qa.ooredoo.omm.ui.dashboard.QrScannerFragment")
                } else null
            }

            DashboardPage.GROUPFRAGMENT -> {
                if (currentFragment != DashboardPage.GROUPFRAGMENT) {
                    (binding as MainNavBinding).toolbar.title =
                        getString(R.string.recipients_label)
                    currentFragment = DashboardPage.GROUPFRAGMENT
                    pageFragment("qa.ooredoo.omm.ui.dashboard.RecipientGroupFragment")
                } else null
            }

            DashboardPage.MOREFRAGMENT -> {
                if (currentFragment != DashboardPage.MOREFRAGMENT) {
                    currentFragment = DashboardPage.MOREFRAGMENT
                    pageFragment("qa.ooredoo.omm.ui.dashboard.ProfileFragment")
                } else null
            }
        }

        // currentFragment is already set inside the when, so the icon update sees the new page.
        fragment?.let {
            replaceFragment(it)
            updateBottomNavIcons()
        }
    }


    /**
     * A page of the bottom navigation, made by class name: the tabs other than Home (notifications,
     * QR scan, recipients, profile) are made this way so that the home screen does not wait for them
     * to compile.
     */
    fun pageFragment(className: String): BaseFragment =
        supportFragmentManager.fragmentFactory.instantiate(classLoader, className) as BaseFragment

    /**
     * Every call adds a back-stack entry named by the fragment class's simple name, so repeated
     * tab switches stack up entries.
     */
    fun replaceFragment(fragment: BaseFragment) {
        supportFragmentManager.commit {
            replace(R.id.nav_host_fragment, fragment)
            addToBackStack(fragment::class.java.simpleName)
        }
    }

    /**
     * A transfer type picked on the add-recipient sheet: a wallet transfer (Ooredoo or other local
     * wallet) or a local bank transfer starts with the captured recipient, an international one
     * adds an international recipient.
     */
    fun listenerOptionsListClicked(item: CommonKeyValue?) {
        // A null item or an item without a value is ignored.
        val title = item?.value ?: return
        // Options are matched by their localized label strings, so these must be the same strings
        // the options list was built with; an unmatched label does nothing.
        when (title) {
            // As the send-money list's own add path (SelectRecipientFragment.addRecipient): the country step, with the counts.
            getString(R.string.internatinal_transfer) ->
                startActivity(Intent().setClassName(this, "qa.ooredoo.omm.ui.sendmoneyinternational.AddInternatioalRecipientActivity")
                    .putExtra("recipientData", transferState).putExtra("bankDetails", sendMoneyHelper))
            getString(R.string.ooredoo_wallet), getString(R.string.other_local_wallets) -> {
                // The wallet kind and transfer type, as the send-money list's options set them (ViewActionDispatcher 7).
                transferState.transferType = "0"
                // Any label other than the first wallet label reaching this branch sets
                // "NON_OOREDOO_WALLET".
                transferState.walletType = if (title == getString(R.string.ooredoo_wallet)) "OOREDOO_WALLET" else "NON_OOREDOO_WALLET"
                startActivity(Intent().setClassName(this, "qa.ooredoo.omm.ui.ooredoowallet.OoredooWalletActivity").putExtra("recipientData", transferState))
            }
            getString(R.string.local_bank) ->
                startActivity(
                    Intent().setClassName(this, "qa.ooredoo.omm.ui.localtransfer.LocalTransferActivity")
                        .putExtra("recipientData", transferState)
                        .putExtra("addedRecipientCount", sendMoneyHelper)
                )
        }
    }
}
