/*
 * Drives the wallet bottom sheet. It shows the balance already held in CommonUtils, asks
 * WalletViewModel for a fresh balance and for the transaction history, and reacts to the view
 * model's LiveData. initViews seeds the IBAN, payroll flag and card status from shared
 * preferences, and setting the IBAN is what resets paging and requests the first page of twenty
 * transactions. The date observers keep fromDate and toDate current, and the companion's
 * fetchTxnHistory combines them with the selected use-case keys into a history request. Response
 * handlers, option builders and action routers are all handed this fragment, whose paging, filter
 * and date state sit in public fields.
 */
package qa.ooredoo.omm.ui.wallet

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.animation.ObjectAnimator
import android.util.Base64
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import qa.ooredoo.omm.data.model.responsemodel.CardInfoMessage
import android.graphics.drawable.GradientDrawable
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.TitleToolbarBinding
import app.databinding.WalletBinding2
import com.google.android.material.bottomsheet.BottomSheetDialog as WalletDialog
import app.ekyc.model.BalanceCardData
import qa.ooredoo.omm.OoredooApplication
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.TxnUseCases
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.topuprevamp.schedulepay.CallbackDispatcher
import qa.ooredoo.omm.ui.topuprevamp.schedulepay.ClickHandler
import qa.ooredoo.omm.ui.virtualcard.VirtualCardActionRouter
import qa.ooredoo.omm.ui.wallet.viewmodel.WalletViewModel
import app.util.AnalyticsEvent
import app.util.CommonUtils
import app.util.DateFormatType
import app.util.FeedbackHelper
import app.util.RecyclerDividerDecoration
import java.util.ArrayList
import javax.inject.Inject

class WalletFragment : BaseBottomSheetFragment<WalletBinding2, WalletViewModel>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    var layoutManager: LinearLayoutManager? = null
    var transactions: ArrayList<Any>? = null
    val items: ArrayList<Any> = ArrayList()
    var selectedTxnUseCases = ""
    var txnUseCaseOptions = ArrayList<CommonKeyValue>()
    // The history use cases as last loaded (UseCasesResponseHandler) and the last transaction id.
    var useCases = ArrayList<TxnUseCases>()
    var lastTxnId = 0L
    lateinit var transactionAdapter: BindingListAdapter
    lateinit var filterAdapter: BindingListAdapter
    var dialog: WalletDialog? = null
    var isPayrollUser: Boolean = false

    /**
     * Paging state: the IBAN observer resets pageNumber to 0 and isLoading to false before each
     * first-page request.
     */
    var isLoading = false
    var pageNumber = 0
    /**
     * Epoch milliseconds of the history range; the last value emitted by the date observers wins.
     */
    var fromDate: Long = 0L
    var toDate: Long = 0L
    var hasMore = false
    var searchQuery = ""
    /**
     * Starts as "A" and becomes "R" only after onResume sees a pending "success" text.
     */
    var txnFilter = "A"

    override fun getLayoutId(): Int = R.layout.fragment_wallet

    /**
     * Runs on every resume, so the wallet "view" request and the analytics event are sent each
     * time the sheet comes back, not only once.
     */
    override fun onResume() {
        super.onResume()
        FeedbackHelper.logAnalyticsEvent(AnalyticsEvent.ON_WALLLET_SCREEN)
        viewModel.submitWalletRequest("view", getAnalyticsKey(""), "")
        val pendingText = (activity as WalletActivity).pendingText
        // Only the exact text "success" shows the green banner. Clearing it afterwards keeps the
        // banner from coming back on the next resume.
        if (pendingText.length > 0 && pendingText == "success") {
            // show success pop up
            viewModel.handleUiError(
                UiErrorModel(
                    getString(R.string.txt_new_card_requested), SnackbarType.GREEN_BAR
                )
            )
            (activity as WalletActivity).pendingText = ""
            txnFilter = "R"
        }

        // A non-null topActivity triggers one extra balance reload. Resetting it to null means
        // later resumes skip the reload until it is set again.
        if (OoredooApplication.topActivity != null) {
            viewModel.getBalance(CommonRequestHashMap.getCommonRequestHashMap())
            OoredooApplication.topActivity = null
        }
    }

    /**
     * Scoped to this fragment and built by the injected factory, so viewModelFactory must be
     * injected before this is called.
     */
    override fun createViewModel(): WalletViewModel {
        return ViewModelProvider(this, viewModelFactory)[WalletViewModel::class.java]
    }

    override fun initViews() {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.emptyState.setWalletViewModel(viewModel)

        // The casts here throw if the host is not a WalletActivity, and the !! throws if that
        // activity has no support action bar.
        val supportActionBar = (activity as WalletActivity).supportActionBar
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
        ((activity as WalletActivity).binding as TitleToolbarBinding).titleText.text = ""
        viewModel.showProgressBar(true, false)

        // Shows the cached CommonUtils balance at once, before the request on the getBalance line
        // returns.
        refreshBalance()
        viewModel.updateLoginType()
        viewModel.initDateRange()
        viewModel.getBalance(CommonRequestHashMap.getCommonRequestHashMap())
        // Setting the IBAN here fires the ibanLiveData observer once the view is active, and that
        // observer loads the first history page.
        viewModel.ibanLiveData.value = viewModel.sharedPref.preferences.getString("iban", "")
        viewModel.payrollUserLiveData.value =
            viewModel.sharedPref.preferences.getBoolean("isPayrollUser", false)
        viewModel.cardStatusLiveData.value =
            viewModel.sharedPref.preferences.getString("cardStatus", "")

        transactionAdapter = BindingListAdapter(R.layout.item_wallet_transaction)
        val adapter = binding.recyclerView
        adapter.addItemDecoration(RecyclerDividerDecoration(requireContext(), 52))
        binding.recyclerView.setAdapter(transactionAdapter)

        setDebouncedClick(binding.emptyText, WalletOptionsBuilder(this))

        // The emitted value is ignored. Each emission rebuilds a disabled-colour background that
        // copies the current background's corner radius and stroke width. The cast throws if that
        // background is not a GradientDrawable.
        viewModel.loginTypeLiveData.observe(viewLifecycleOwner) {
            binding.emptyState.tvWalletContent.text = getString(R.string.physical_card_is_required)
            val drawableBackground = binding.emptyState.container.background as GradientDrawable
            val drawable = GradientDrawable()
            drawable.setColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.background_disabled
                )
            )
            drawable.cornerRadius = drawableBackground.cornerRadius
            drawable.setStroke(
                drawableBackground.strokeWidth,
                ContextCompat.getColor(
                    requireContext(),
                    R.color.border_disabled_light
                )
            )

            binding.emptyState.container.background = drawable
            // A null login type is compared as "". Only VIA_CARD and VIA_TOKEN switch the texts to
            // the card-not-linked wording.
            if ((viewModel.getLoginType() ?: "") == OAuthAuthenticationHandlerClass.VIA_CARD
                || (viewModel.getLoginType() ?: "") == OAuthAuthenticationHandlerClass.VIA_TOKEN
            ) {
                binding.emptyState.tvWalletContent.text = getString(R.string.card_not_linked)
                (binding.emptyState.btRequest as TextView).text = getString(R.string.link_card)
            }
        }

        // The balance, the history use cases and the history pages go to their handlers.
        viewModel.cardReplacementLiveData.observe(viewLifecycleOwner, BalanceResponseHandler(this, viewModel)::invoke)
        viewModel.cardNumberLiveData.observe(viewLifecycleOwner, UseCasesResponseHandler(this, viewModel)::invoke)
        viewModel.cardTypeLiveData.observe(viewLifecycleOwner, TransactionHistoryResponseHandler(this, viewModel)::invoke)

        viewModel.cardInfoLiveData.observe(viewLifecycleOwner) { response ->
            if (response?.data?.cardInfo != null) {
                val transactions =
                    convertStringToBase64Json(response.data!!.cardInfo)
                // This local shadows the transactions property, and a value that cannot be
                // decoded shows no dialog.
                if (transactions != null) initDialog(transactions.display_msg)
            }
        }

        viewModel.ibanLiveData.observe(viewLifecycleOwner) { iban: String? ->
            txnUseCaseOptions.clear()
            txnUseCaseOptions.addAll(viewModel.useCasesOptions)
            pageNumber = 0
            isLoading = false
            // pageNumber was just set to 0, so 0 < 20 makes hasMore true for every fresh load.
            hasMore = pageNumber < 20
            viewModel.fetchTxnHistory(pageNumber, 20)
        }

        // Both todayMillis and endDateMillis write toDate, but only this observer also updates the
        // label.
        viewModel.todayMillis.observe(viewLifecycleOwner) { millis ->
            binding.toLbl.text =
                CommonUtils.formatMillis(millis.toString(), DateFormatType.DATE_HYPHEN)
            toDate = millis
        }

        viewModel.startDateMillis.observe(viewLifecycleOwner) { millis ->
            (binding.fromButton as TextView).text =
                getString(R.string.txt_from) + ": " + CommonUtils.formatMillis(
                    millis.toString(),
                    DateFormatType.DATE_HYPHEN
                )
            fromDate = millis
        }

        // Both lastChargeMillis and startDateMillis write fromDate, but only the start-date
        // observer updates the From button text.
        viewModel.lastChargeMillis.observe(viewLifecycleOwner) { millis -> fromDate = millis }

        viewModel.endDateMillis.observe(viewLifecycleOwner) { millis -> toDate = millis }

        // A null emission throws here through the !!. The payrollUserLiveData observer below
        // writes the same field but treats null as false.
        viewModel.isEligibleLiveData.observe(viewLifecycleOwner) { eligible: Boolean? -> isPayrollUser = eligible!! }
        // Once the history's three-month windows pass the year's start, no more pages are asked for.
        viewModel.isEligibleLiveData.observe(viewLifecycleOwner, WalletBooleanSetter(this)::invoke)
        viewModel.payrollUserLiveData.observe(viewLifecycleOwner) { payrollUser: Boolean? ->
            isPayrollUser = payrollUser == true
        }

        // Each card status rebinds the filter button, so the options builder always holds the
        // latest status.
        viewModel.cardStatusLiveData.observe(viewLifecycleOwner) { result: String? ->
            setDebouncedClick(
                binding.filterButton,
                FilterOptionsBuilder(this, result)
            )
        }
    }

    /**
     * The view model receives a BalanceCardData built from CommonUtils' balance, limit and hide
     * flag, and the progress ring is animated unless the balance is hidden.
     */
    fun refreshBalance() {
        val item = BalanceCardData(
            0,
            null,
            null,
            CommonUtils.balanceAmount,
            null,
            null,
            null,
            null,
            null,
            CommonUtils.hideBalance,
            false,
            null,
            null,
            CommonUtils.balanceLimit.toInt(),
            false
        )

        viewModel.optionsLiveData.value = item
        animateBalanceProgress(!CommonUtils.hideBalance)

        // The refresh button's click is routed through ClickHandler with kind 8 and this fragment.
        binding.emptyState.btnRefresh.setOnClickListener(
            ClickHandler(
                8,
                this@WalletFragment
            )
        )
    }

    fun animateBalanceProgress(show: Boolean) {
        if (show) {
            // Only the whole part of the amount drives the progress
            val percentage = CommonUtils.balanceAmount.split(".")[0]
            if (percentage != null) {
                // For a balance of "45.70" the ring animates from its current progress to 45. A
                // whole part that is not an integer makes toInt throw.
                val animator = ObjectAnimator.ofInt(
                    binding.emptyState.circularProgressBar,
                    "progress",
                    binding.emptyState.circularProgressBar.progress,
                    percentage.toInt()
                )
                // The one-second animation uses DecelerateInterpolator, so it slows down as it
                // nears the target.
                animator.duration = 1000L // Time in milliseconds
                animator.interpolator = DecelerateInterpolator()
                animator.start()
            }
        } else {
            // A hidden balance clears the ring at once, with no animation.
            binding.emptyState.circularProgressBar.progress = 0
        }
    }

    // The wallet's IBAN (the options sheet shows it as card, the copy action copies it as iban).
    val iban: String get() = viewModel.ibanLiveData.value ?: ""
    val card: String get() = iban

    // The options sheet's pick and cancel, the IBAN copy and the PIN SMS: their bodies stand in the
    // merged callbacks (CallbackDispatcher kind 15, VirtualCardActionRouter kinds 6, 5 and 7).
    fun listenerOptionsListClicked(item: CommonKeyValue?) {
        CallbackDispatcher(1, this, WalletFragment::class.java, "listenerOptionsListClicked",
            "listenerOptionsListClicked(Lqa/ooredoo/omm/data/model/responsemodel/CommonKeyValue;)V", 0, 15).invoke(item)
    }

    fun listenerOptionsListCancelled() = routeAction("listenerOptionsListCancelled", 6)

    fun listenerCopyIBan() = routeAction("listenerCopyIBan", 5)

    fun sendSMS() = routeAction("sendSMS", 7)

    /**
     * For sendSMS this passes the name "sendSMS", the signature "sendSMS()V" and action id 7 to
     * the router.
     */
    private fun routeAction(name: String, actionId: Int) =
        VirtualCardActionRouter(0, this, WalletFragment::class.java, name, "$name()V", 0, actionId).invoke()

    /** The card information sent Base64-encoded as JSON, decoded; null when it is not such JSON. */
    fun convertStringToBase64Json(encoded: String?): CardInfoMessage? = try {
        // A null input is decoded as "". Base64 and Gson parse errors are RuntimeExceptions, so
        // the catch below turns them into null.
        Gson().fromJson(String(Base64.decode(encoded ?: "", Base64.DEFAULT)), CardInfoMessage::class.java)
    } catch (e: RuntimeException) {
        null
    }

    /** Shows the card information's message in a dialog closed by its OK button. */
    fun initDialog(message: String) {
        // The OK button has no listener, so tapping it only dismisses the dialog.
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    companion object {
        // Requests the transaction history of the selected use cases within the chosen date range
        @JvmStatic
        fun fetchTxnHistory(fragment: WalletFragment) {
            // The selected keys are joined with commas in list order, so keys X and Y give "X,Y"
            // and no selection gives an empty string. The result is stored on the fragment before
            // the request is made.
            fragment.selectedTxnUseCases = fragment.txnUseCaseOptions
                .filter { (it as CommonKeyValue).isSelected }
                .joinToString(",") { (it as CommonKeyValue).key }

            fragment.viewModel.getTxnHistory(
                fragment.fromDate,
                fragment.toDate,
                fragment.selectedTxnUseCases
            )
        }
    }
}
