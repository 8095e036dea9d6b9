package qa.ooredoo.omm.ui.dashboard.viewmodel

import qa.ooredoo.omm.OoredooApplication
import app.usecase.NotificationRequestHandler
import app.base.VoucherSources
import kotlin.lazy
import app.data.model.CountryListProvider
import trip.KarwaTripDataHolder
import qa.ooredoo.omm.ui.base.BaseViewModel

/**
 * Notification jobs belong to notificationUseCase and are cancelled when this view model is
 * cleared.
 */
class DashboardViewModel2(val ooredooApplication : OoredooApplication, val notificationUseCase : NotificationRequestHandler) : BaseViewModel() {

    val progressLiveData = lazy(DashboardKeys.progress)

    val errorLiveData = lazy(DashboardKeys.error)

    val notificationListLiveData = lazy(DashboardKeys.notificationList)
    val notificationCountLiveData = lazy(DashboardKeys.notificationCount)
    val markReadLiveData = lazy(DashboardKeys.markRead)
    val deleteNotificationLiveData = lazy(DashboardKeys.deleteNotification)
    val notificationDetailLiveData = lazy(DashboardKeys.notificationDetail)
    val cardWithdrawalFlagLiveData = lazy(DashboardKeys.cardWithdrawalFlag)
    val payrollUserLiveData = lazy(DashboardKeys.payrollUser)

    val emptyStateLiveData = lazy(DashboardKeys.emptyState)
    val refreshLiveData = lazy(DashboardKeys.refresh)

    val navigationLiveData = lazy(DashboardKeys.navigation)
    val karwaTripData = KarwaTripDataHolder
    val countryList = CountryListProvider

    /**
     * This writes to the shared VoucherSources holder, so the id stays visible outside this view
     * model.
     */
    fun setTransactionId(txnId: String) {
        VoucherSources.notificationData.txnId = txnId
    }

    override fun onCleared() {
        super.onCleared()
        // Stops pending notification requests so they do not outlive the screen.
        notificationUseCase.cancelJobs()
    }
}
