package qa.ooredoo.omm.ui.dashboard.viewmodel

import qa.ooredoo.omm.OoredooApplication
import app.usecase.NotificationRequestHandler
import app.base.VoucherSources
import delegates.LazyFactory
import app.data.model.CountryListProvider
import trip.KarwaTripDataHolder
import qa.ooredoo.omm.ui.base.BaseViewModel

/**
 * Notification jobs belong to notificationUseCase and are cancelled when this view model is
 * cleared.
 */
class DashboardViewModel2(val ooredooApplication : OoredooApplication, val notificationUseCase : NotificationRequestHandler) : BaseViewModel() {

    val progressLiveData = LazyFactory.create(DashboardKeys.progress)

    val errorLiveData = LazyFactory.create(DashboardKeys.error)

    val notificationListLiveData = LazyFactory.create(DashboardKeys.notificationList)
    val notificationCountLiveData = LazyFactory.create(DashboardKeys.notificationCount)
    val markReadLiveData = LazyFactory.create(DashboardKeys.markRead)
    val deleteNotificationLiveData = LazyFactory.create(DashboardKeys.deleteNotification)
    val notificationDetailLiveData = LazyFactory.create(DashboardKeys.notificationDetail)
    val cardWithdrawalFlagLiveData = LazyFactory.create(DashboardKeys.cardWithdrawalFlag)
    val payrollUserLiveData = LazyFactory.create(DashboardKeys.payrollUser)

    val emptyStateLiveData = LazyFactory.create(DashboardKeys.emptyState)
    val refreshLiveData = LazyFactory.create(DashboardKeys.refresh)

    val navigationLiveData = LazyFactory.create(DashboardKeys.navigation)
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
