package qa.ooredoo.omm.ui.dashboard.viewmodel

import android.app.Application
import app.usecase.NotificationRequestHandler
import app.base.VoucherSources
import app.data.model.CountryListProvider
import karwa.KarwaTripDataHolder
import qa.ooredoo.omm.ui.base.BaseViewModel
import androidx.lifecycle.MutableLiveData
import qa.ooredoo.omm.data.model.responsemodel.CommonGetTxnStatusResponse
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.data.model.responsemodel.GetCustomerNotificationsResponse
import qa.ooredoo.omm.data.model.responsemodel.IRTransactionHistoryResponse

/**
 * Notification jobs belong to notificationUseCase and are cancelled when this view model is
 * cleared.
 */
class DashboardViewModel2(val ooredooApplication : Application, val notificationRequestHandler : NotificationRequestHandler) : BaseViewModel() {

    /** The notifications answer, the unread count and the transfer history of the tabs. */
    val customerNotificationsLiveData by lazy { MutableLiveData<GetCustomerNotificationsResponse>() }
    val unreadCountLiveData by lazy { MutableLiveData<Int>() }
    val transactionHistoryLiveData by lazy { MutableLiveData<IRTransactionHistoryResponse>() }
    /** The number of transfer updates, shown as the badge of the updates tab. */
    val updateCountLiveData by lazy { MutableLiveData<Int>() }
    val lastTabIndexLiveData by lazy { MutableLiveData<Int>() }
    /** The sections of the list: transfer history, active transfers, notifications. */
    val displayListLiveData by lazy { MutableLiveData<ArrayList<Any>>() }
    val notificationBadgeLiveData by lazy { MutableLiveData<CommonResponse>() }
    /** The status of a tapped active transfer. */
    val payrollUserLiveData by lazy { MutableLiveData<CommonGetTxnStatusResponse>() }
    /** The history's date range (milliseconds). */
    val startTimeLiveData by lazy { MutableLiveData<Long>() }
    val endTimeLiveData by lazy { MutableLiveData<Long>() }
    /** Marking the notifications read: the unread count it leaves and the answer. */
    val transactionCountLiveData by lazy { MutableLiveData<Int>() }
    val transactionResultLiveData by lazy { MutableLiveData<CommonResponse>() }

    val karwaTripData = KarwaTripDataHolder
    val countryList = CountryListProvider

    /**
     * This writes to the shared VoucherSources holder, so the id stays visible outside this view
     * model.
     */
    fun setTransactionId(txnId: String) {
        VoucherSources.notificationData.txnId = txnId
    }

    /** The transfer history covers the last 90 days up to now. */
    fun initializeDateRanges() {
        val now = System.currentTimeMillis()
        endTimeLiveData.value = now
        startTimeLiveData.value = now - 90L * 24 * 3600 * 1000
    }

    /** Notifications marked read: the unread count the answer left is what the badge shows. */
    fun onSendMoneySuccess() {
        unreadCountLiveData.value = transactionCountLiveData.value ?: 0
    }

    /** Hands the tabs' counts to the screen again (its observers keep them), before it draws the tab badges. */
    fun refreshTabs() {
        updateCountLiveData.value?.let { updateCountLiveData.value = it }
        lastTabIndexLiveData.value?.let { lastTabIndexLiveData.value = it }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops pending notification requests so they do not outlive the screen.
        notificationRequestHandler.cancelJobs()
    }
}
