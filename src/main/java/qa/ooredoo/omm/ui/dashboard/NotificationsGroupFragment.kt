/*
 * Shows customer notifications in a bottom sheet whose tab strip and pinned recycler view are
 * linked by the synced-tabs binding. The notifications are fetched again on every resume.
 * initViews builds the adapter with two tap handlers and subscribes callback objects to the view
 * model's live data for the list, badge, unread count, tab indexes and transaction status.
 * onResume then sends the GETCUSTOMERNOTIFICATION request through
 * CustomerNotificationsExecuteBlock. The two tap handlers lead to a status fetch or straight to
 * the transfer-submitted screen.
 */
package qa.ooredoo.omm.ui.dashboard

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.network.ApiRequestType
import app.base.VoucherSources
import com.google.android.material.tabs.TabLayout
import app.databinding.SyncTabsBinding2
import qa.ooredoo.omm.ui.common.recyclerviewsynctabs.TabSyncMediator
import qa.ooredoo.omm.ui.dashboard.viewmodel.TxnStatusHandler
import app.base.BaseAdapterItem
import app.base.NotificationRecyclerViewData
import app.util.CommonUtils
import qa.ooredoo.omm.data.model.responsemodel.TxnStatusResponse
import android.content.Intent
import androidx.lifecycle.Observer
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.AmlBeneficiaryMenuProvider
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.dashboard.adapters.NotificationAdapter
import qa.ooredoo.omm.ui.dashboard.viewmodel.CustomerNotificationsExecuteBlock
import qa.ooredoo.omm.ui.dashboard.viewmodel.DashboardViewModel2
import java.util.ArrayList
import javax.inject.Inject

class NotificationsGroupFragment : BaseBottomSheetFragment<SyncTabsBinding2, DashboardViewModel2>() {

    /**
     * Must be injected before createViewModel runs; the view model comes from this factory and
     * this fragment's own viewModelStore, so each fragment instance gets its own
     * DashboardViewModel2.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in initViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var notificationsAdapter: NotificationAdapter
    var items = ArrayList<BaseAdapterItem>()

    var tabIndex = 0
    var lastTabIndex = 0
    var query = ""

    var helper: TabSyncMediator? = null

    override fun getLayoutId() = R.layout.fragment_notifications_group

    override fun createViewModel() =
        ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[DashboardViewModel2::class.java]

    /**
     * Runs on every return to the sheet, so the status bar colour, the view event and the
     * notification fetch repeat each time, not once.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity).window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.royal)
        viewModel.notificationRequestHandler.trackEvent("view", getAnalyticsKey(""), viewModel.getSelectedLanguage(), "")

        viewModel.showProgressBar(true, false)
        // The request carries only the common parameter map; the response goes to
        // CustomerNotificationsExecuteBlock, which is handed the view model.
        viewModel.notificationRequestHandler.execute(
            CommonRequestHashMap.getCommonRequestHashMap(),
            ApiRequestType.GETCUSTOMERNOTIFICATION,
            CustomerNotificationsExecuteBlock(viewModel)
        )
    }

    override fun initViews() {
        // Tied to viewLifecycleOwner, so the menu provider is removed when the view is destroyed
        // and a recreated view does not stack a second one.
        requireActivity().addMenuProvider(AmlBeneficiaryMenuProvider(4),viewLifecycleOwner)

        // Shared notification reference data is reset before a new list is loaded.
        VoucherSources.instance.resetNotificationReferenceData()

        viewModel.initializeDateRanges()

        binding!!.tabLayout.tabGravity = TabLayout.GRAVITY_FILL

        // Method references hand the adapter both tap handlers; which one a row triggers is left
        // to the adapter.
        notificationsAdapter = NotificationAdapter(
            this::listenerActiveVoucher, this::listenerIRTxnHistory
        )
        binding!!.syncTabsRecycleView.setPinnedAdapter(notificationsAdapter)

        // Every observer below is bound to viewLifecycleOwner, so it ends with the view and a
        // recreated view subscribes afresh. Inside this block `this` is the view model, which
        // TxnStatusResponseCallback receives alongside the fragment.
        with(viewModel) {
            transactionHistoryLiveData.observe(viewLifecycleOwner, Observer(IrTransactionHistoryIgnorer.INSTANCE))

            displayListLiveData.observe(viewLifecycleOwner, Observer(NotificationsListCallback(this@NotificationsGroupFragment)))
            payrollUserLiveData.observe(viewLifecycleOwner, Observer(TxnStatusResponseCallback(this@NotificationsGroupFragment, this)))

            notificationBadgeLiveData.observe(viewLifecycleOwner, Observer(NotificationBadgeCallback(this@NotificationsGroupFragment)))
            unreadCountLiveData.observe(viewLifecycleOwner, Observer(UnreadCountCallback(this@NotificationsGroupFragment)))

            updateCountLiveData.observe(viewLifecycleOwner, Observer(NotificationsGroupTabIndexSetter(this@NotificationsGroupFragment)))
            lastTabIndexLiveData.observe(viewLifecycleOwner, Observer(NotificationsGroupLastTabIndexSetter(this@NotificationsGroupFragment)))

        }

    }
    /**
     * A tapped active transfer: its status is fetched (the answer goes to TxnStatusResponseCallback,
     * which opens the screen that goes with the transfer's kind, kept in query).
     */
    fun listenerActiveVoucher(item: Any) {
        // Unchecked cast: any other item type throws ClassCastException.
        val transfer = item as NotificationRecyclerViewData
        // query is set before the fetch starts, so the kind is already in place when the status
        // answer arrives.
        query = transfer.getNotifyType()
        viewModel.setTransactionId(transfer.getTxnId())
        viewModel.fetchTxnStatus(transfer.getTxnId(), false, true, TxnStatusHandler(viewModel))
    }

    /** A tapped transfer of the history: its status screen, as a notification of it opens it. */
    fun listenerIRTxnHistory(item: Any) {
        val transfer = item as TxnStatusResponse
        // A null txnId falls back to "0".
        viewModel.setTransactionId(transfer.txnId ?: "0")
        VoucherSources.notificationData.sendCurrency = getString(R.string.qar)
        CommonUtils.sourceScreen = "other"
        // The activity is named by a string, so a wrong or renamed class is caught only at run
        // time, as ActivityNotFoundException.
        startActivity(Intent().setClassName(requireContext(), "qa.ooredoo.omm.ui.sendmoneyinternational.TransferSubmittedActivity"))
    }

    companion object {
        @JvmStatic
        fun NotificationsGroupFragment.setTabTextColor(tabPosition: Int, colorRes: Int) {
            binding!!.tabLayout.getTabAt(tabPosition)?.customView?.findViewById<TextView>(R.id.tv_tab_lbl)?.setTextColor(resources.getColor(colorRes,null))
        }
    }
}
