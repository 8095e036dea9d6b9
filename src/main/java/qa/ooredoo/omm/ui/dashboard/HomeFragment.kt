package qa.ooredoo.omm.ui.dashboard

import android.app.Dialog
import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.databinding.ContentBinding
import app.ekyc.model.BalanceCardData
import qa.ooredoo.omm.ui.dashboard.HomeMenuProvider
import app.model.PaymentData
import app.network.ApiRequestType
import app.util.CommonUtils
import com.google.android.play.core.review.ReviewManager
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.requesthashmap.WalletRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.AdditionalInfoRequiredResponse
import qa.ooredoo.omm.data.model.responsemodel.CommonIdName
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import app.cardview.AppLinks
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.dashboard.adapters.WalletCardAdapter
import qa.ooredoo.omm.ui.dashboard.viewmodel.DashboardViewModel3

/**
 * The Home tab of MainActivity: the card carousel (wallet balance first, then the virtual cards),
 * the services grid, the FX rate widget, the banners and the prompts (app guide, rating, referral,
 * additional info, sub-wallets). On start it asks for the balance, which chains the wallet info,
 * virtual cards, app guide, banners and FX rate requests in DashboardViewModel3; each answer lands
 * in a LiveData observed here by the handler class of the same name.
 */
class HomeFragment : BaseBottomSheetFragment<ContentBinding, DashboardViewModel3>() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** The cards of the carousel: the wallet card at index 0, then one per virtual card. */
    var topCards = ArrayList<BalanceCardData>()

    /** The card the carousel is snapped to, set by updateCardState. */
    var selectedCard: BalanceCardData? = null

    var loginType: String = ""
    var userName: String = ""

    /** Set while a deep link waits for the request it started; cleared by the handler that acts on it. */
    var isDeepLinkPending = false

    /** The service picked from the home menu, opened by OpenServiceCallback once the downtime check passes. */
    var selectedService = ""

    /** Set when the FX widget was tapped before its rate arrived: the FX screen opens once it does. */
    var fxRateRequested = false

    var countryCode = ""
    var countryName = ""
    var countryDescription = ""

    /** The withdrawal switch of the wallet card: true while card cash withdrawal is enabled. */
    var isGuestBanner = false

    /** The ATM card status ("A" is active) that the withdrawal toggle checks. */
    var pendingMessage = ""

    var showCardLimit = false
    var isPendingRefresh = false
    var recentItems = ArrayList<CommonIdName>()
    var emptyCard = PaymentData()
    var reviewManagerRef: ReviewManager? = null

    /** The included home layout (services, FX widget, banners) inside the fragment's layout. */
    val contentView get() = binding.contentView

    companion object {
        fun showCashInOptions(fragment: HomeFragment) {
            val context = fragment.requireContext()
            context.startActivity(Intent().setClassName(context, "qa.ooredoo.omm.ui.cashin.CashInActivity"))
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun createViewModel(): DashboardViewModel3 =
        ViewModelProvider(requireActivity().viewModelStore, viewModelFactory)[DashboardViewModel3::class.java]

    override fun initViews() {
        val vm = viewModel
        loginType = vm.sharedPref.getString("g_loginType") ?: ""
        userName = vm.sharedPref.getString("customerName") ?: ""
        requireActivity().addMenuProvider(HomeMenuProvider(8, this), viewLifecycleOwner)

        // The services, in the positions HomeMenuItemClickListener acts on.
        contentView.gridView.adapter = android.widget.ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, resources.getStringArray(R.array.home_services))
        contentView.gridView.onItemClickListener = HomeMenuItemClickListener(this)
        contentView.rlayFxRatesHome.setOnClickListener {
            fxRateRequested = true
            vm.fetchFxRate()
        }
        contentView.passportBannerLayout.root.setOnClickListener { BannerClickAction(this).invoke() }
        contentView.passportBannerLayout.passportBannerButton.setOnClickListener { listenerUpgradeFW() }
        contentView.withdrawalSection.withdrawButton.setOnClickListener { WithdrawalToggleAction(this).invoke() }
        contentView.cardSection.detailsButton.setOnClickListener { HomeCardStatusAction(this).invoke() }
        contentView.cardSection.loadButton.setOnClickListener { VirtualCardLauncher(this).invoke() }
        contentView.cardSection.unloadButton.setOnClickListener { OpenVirtualCardAction(this).invoke() }
        // The wallet card's buttons (WalletBalanceCardBinding's btn_home_*), as the carousel shows the card.
        contentView.headerBinding.rvCards.addOnChildAttachStateChangeListener(object : androidx.recyclerview.widget.RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(card: android.view.View) {
                card.findViewById<android.view.View>(R.id.btn_home_cash_in)?.setOnClickListener { ReloadHomeAction(this@HomeFragment).invoke() }
                card.findViewById<android.view.View>(R.id.btn_home_withdrawal)?.setOnClickListener { WithdrawalToggleAction(this@HomeFragment).invoke() }
                card.findViewById<android.view.View>(R.id.btn_home_cash_out)?.setOnClickListener { CashOutClickAction(this@HomeFragment).invoke() }
            }
            override fun onChildViewDetachedFromWindow(card: android.view.View) = Unit
        })

        val owner = viewLifecycleOwner
        vm.getLoginTypeLiveData().observe(owner, Observer(WalletIdHandler(this)))
        vm.balanceLiveData.observe(owner, Observer(BalanceResponseHandler(this)))
        vm.virtualCardListLiveData.observe(owner, Observer(VirtualCardListHandler(this)))
        // the guide an earlier home already showed (the view model is the activity's) is not shown again, only a new reply
        val shownGuide = vm.appGuideLiveData.value.value
        vm.appGuideLiveData.value.observe(owner) { if (it !== shownGuide) AppGuideResponseCallback(this).invoke(it) }
        vm.bannerLiveData.observe(owner, Observer(HomeBannerListHandler(this)))
        vm.fxRateLiveData.observe(owner, Observer(FxRateResponseHandler(this, vm)))
        vm.ratingStatusLiveData.observe(owner, Observer(RatingPromptCallback(this)))
        vm.bottomSheetLiveData.observe(owner, Observer(RatingDialogListener(this)))
        // The experience the rating sheet captured: "BETTER" asks for remarks on the rating screen; the
        // others go on as the rating flow's status (ENJOYING_IT opens the store's in-app review).
        vm.experienceLiveData.observe(owner) {
            if (it == "BETTER") startActivity(Intent(requireContext(), qa.ooredoo.omm.ui.apprating.AppRatingActivity::class.java))
            else RatingPromptCallback(this).invoke(it)
        }
        vm.liveDataSlot4.value.observe(owner, Observer(CountDownTextUpdater(this)))
        vm.cardStatusLiveData.value.observe(owner, Observer(WithdrawalStatusListener(this)))
        vm.cardWithdrawalFlagLiveData.value.observe(owner, Observer(TimerTextCallback(this)))
        vm.kycWalletLiveData.value.observe(owner, Observer(PassportBannerVisibilityListener(this)))
        vm.basicWalletLiveData.value.observe(owner, Observer(HomeBottomSheetListener(this, vm)))
        vm.domesticWorkersLiveData.observe(owner, Observer(HomeSalaryListCallback(this, vm)))
        vm.valteTecListLazy.value.observe(owner, Observer(ValteTecListCallback(this)))
        vm.cardDetailsLazy.value.observe(owner, Observer(CardDetailsCallback(this)))
        vm.enableVirtualCardLazy.value.observe(owner, Observer(VirtualCardEnabledCallback(this)))
        vm.enableVirtualCardLiveData.observe(owner, Observer(VirtualCardRenewCallback(this, vm)))
        vm.unreadTxnCountLiveData.observe(owner, Observer(BadgeCountObserver(this, vm)))
        // The default LiveData carries both the additional-info answer (send money) and the
        // downtime check of a service picked from the menu.
        vm.getDefaultLiveData().observe(owner) {
            when (it) {
                is AdditionalInfoRequiredResponse -> AdditionalInfoObserver(this).invoke(it)
                is CommonResponse -> OpenServiceCallback(this, vm).invoke(it)
            }
        }
        // The scanner hides the bottom bar and toolbar and is left only back to here (its preview's click), so they show
        // again; a wallet scan that waited on the status (QrScanResultHandler2's proceedPending) asks for the additional
        // info, whose reply AdditionalInfoObserver reads with the flag.
        (requireActivity() as MainActivity).binding.let { it as app.databinding.MainNavBinding }.apply { contentGroup.visibility = android.view.View.VISIBLE; toolbar.visibility = android.view.View.VISIBLE }
        if (CommonUtils.proceedPending) vm.fetchAdditionalInfo(false)
        vm.getBalance()
    }

    /** Rebuilds the carousel from topCards, keeping the card at CommonUtils.selectedCardIndex in view. */
    fun setupTopCards(isRefresh: Boolean) {
        val recycler = contentView.headerBinding.rvCards
        val snapHelper = PagerSnapHelper()
        recycler.onFlingListener = null
        recycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        recycler.adapter = WalletCardAdapter(topCards) { position ->
            updateCardState(topCards[position], position)
            // The wallet card opens the wallet (balance, IBAN, history, statements).
            if (topCards[position].viewType == 1) startActivity(app.navigation.Screens.intent(requireContext(), app.navigation.Screens.WALLET))
            // A virtual card opens its details: balance, transactions and the card's options.
            else {
                CommonUtils.flowType = "detailsCard"
                startActivity(Intent().setClassName(requireContext(), "qa.ooredoo.omm.ui.virtualcard.VirtualCardActivity")
                    .putExtra("BalanceCardData", topCards[position]).putExtra("PARENT_ACTIVITY", "detailsCard"))
            }
        }
        snapHelper.attachToRecyclerView(recycler)
        recycler.clearOnScrollListeners()
        recycler.addOnScrollListener(RecyclerScrollListener(this, 0, snapHelper))
        val index = if (isRefresh) 0 else CommonUtils.selectedCardIndex.coerceIn(0, topCards.lastIndex.coerceAtLeast(0))
        if (topCards.isNotEmpty()) {
            recycler.scrollToPosition(index)
            updateCardState(topCards[index], index)
        }
        viewModel.showProgressBar(false, false)
    }

    /** Re-reads the balance and the cards after the login type is known. */
    fun refreshTopCards() {
        if (topCards.isNotEmpty()) setupTopCards(false)
    }

    fun refreshBalance() {
        viewModel.getBalance()
    }

    /** The carousel snapped to a card: remembers it and shows the wallet or the virtual card actions. */
    fun updateCardState(card: BalanceCardData, position: Int) {
        selectedCard = card
        CommonUtils.selectedCardIndex = position
        val isWallet = card.viewType == 1
        contentView.withdrawalSection.root.visibility = if (isWallet) android.view.View.VISIBLE else android.view.View.GONE
        contentView.cardSection.root.visibility = if (isWallet) android.view.View.GONE else android.view.View.VISIBLE
    }

    fun navigateToPaySalary() {
        startActivity(Intent().setClassName(requireContext(), "qa.ooredoo.omm.ui.paysalary.PaySalaryActivity").putExtra("isAddDomesticWorker", true))
    }

    /** The upgrade to a full wallet: the identity check (eKYC) in its migration flow, as the MPIN screen's offer opens it. */
    fun listenerUpgradeFW() {
        viewModel.startIdMigration(false)
        qa.ooredoo.omm.ui.login.LoginNavigation.openEkyc(requireActivity())
    }

    fun displayBottomSheetCashIn() {
        showCashInOptions(this)
    }

    fun listenerOkayGotIt() {
        (activity as MainActivity).listenerOkayGotIt()
    }

    fun listenerMayBeLater() {
        (activity as MainActivity).listenerMayBeLater()
    }

    fun performOnEnableClick() {
        viewModel.enableVirtualCard(selectedCard!!.nickName)
    }

    fun confirmRenewCard() {
        viewModel.renewVirtualCard(selectedCard!!.nickName)
    }

    /** Confirmed from the withdrawal sheet: enabling asks for an OTP, disabling switches it off. */
    fun enableDisableWithdrawal() {
        val vm = viewModel
        vm.showProgressBar(true, false)
        if (isGuestBanner) {
            vm.walletUseCase.execute(
                WalletRequestHashMap.updateCardWithDrawalFlag("", "false"),
                ApiRequestType.UPDATECARDWITHDRAWALFLAG
            ) {
                onSuccess = DisableWithdrawalResponseHandler(this@HomeFragment, vm)
                onError = { vm.showProgressBar(false, false); vm.handleError(it) }
            }
        } else {
            vm.walletUseCase.execute(
                CommonRequestHashMap.getCommonRequestHashMap(),
                ApiRequestType.GENERATECARDWITHDRAWALOTP
            ) {
                onSuccess = WithdrawalResponseHandler(this@HomeFragment, vm)
                onError = { vm.showProgressBar(false, false); vm.handleError(it) }
            }
        }
    }

    /**
     * A deep link of the home screen (a banner's, the app guide's, the send-money shortcut's): the
     * link's last path segment names the target. The home services take the home menu's path (the
     * downtime check, then OpenServiceCallback opens the service as from a deep link); send money
     * runs the home menu's first item.
     */
    fun handleDeepLink(deepLink: String, activity: android.app.Activity, context: android.content.Context) {
        val uri = android.net.Uri.parse(deepLink)
        val target = (uri.lastPathSegment ?: uri.host ?: deepLink).uppercase(java.util.Locale.ENGLISH)
        when (target) {
            "SEND_MONEY" -> HomeMenuItemClickListener(this).onItemClick(null, null, 0, 0L)
            "OOREDOO_SERVICES", "BOOKINGS_COM", "INTL_PAYMENTS", "URBAN_POINT", "INTL_TOPUP" -> {
                if (loginType == "guest") {
                    bottomSheet.showRegisterDialog(activity, false)
                } else {
                    isDeepLinkPending = true
                    selectedService = target
                    viewModel.fetchSystemDownTime(target, false)
                }
            }
        }
    }

    /** A tapped banner: its deep link when it has one, else its web page. */
    fun navigateToWebView(url: String?, deepLink: String?) {
        if (!deepLink.isNullOrEmpty()) {
            handleDeepLink(deepLink, requireActivity(), requireContext())
        } else if (!url.isNullOrEmpty()) {
            AppLinks.openWebView(
                requireContext(),
                url,
                "banners",
                ""
            )
        }
    }

    /** The app guide's button: closes the guide and opens its web link or deep link. */
    fun listenerAppGuideAction(dialog: Dialog, linkType: String, url: String) {
        dialog.dismiss()
        viewModel.showProgressBar(true, false)

        // linkType is matched exactly and case-sensitively against "WEBLINK" and
        // "DEEPLINK".
        if (linkType == "WEBLINK") {
            viewModel.showProgressBar(false, false)
            AppLinks.openWebView(
                requireContext(),
                url,
                "app_guide",
                ""
            )
        } else if (linkType == "DEEPLINK") {
            viewModel.showProgressBar(false, false)
            handleDeepLink(
                url,
                requireActivity(),
                requireContext()
            )
        } else {
            viewModel.showProgressBar(false, false)
        }
    }

    /** The app guide pop-up; its button opens the guide's web link or deep link. */
    fun showAppGuidePopup(
        heading: String,
        content: String,
        buttonLabel: String,
        bannerUrl: String,
        actionType: String,
        action: String
    ) {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.dialog_app_guide)
        dialog.findViewById<TextView>(R.id.tv_guide_heading).text = heading
        dialog.findViewById<TextView>(R.id.tv_guide_content).text = content
        val button = dialog.findViewById<TextView>(R.id.btn_guide_action)
        button.text = buttonLabel
        button.setOnClickListener { listenerAppGuideAction(dialog, actionType, action) }
        dialog.show()
    }

    /** The answer of the rating sheet: the experience the customer picked. */
    fun listenerAppRating(experience: String) {
        if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            viewModel.captureExperience(experience)
        }
    }
}
