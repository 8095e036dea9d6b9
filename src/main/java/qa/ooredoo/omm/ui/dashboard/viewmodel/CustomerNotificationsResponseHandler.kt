/*
 * Handles the customer notifications response, then starts the transaction history request for the
 * stored date range. A status code of "0" stores the unread count and the response. Any other code
 * hides the progress bar and shows a red snackbar error. TransactionHistoryResponseHandler later
 * reads the stored notifications, so this handler must run first.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.GetCustomerNotificationsResponse
import app.util.CommonUtils
import app.util.DateFormatType

/**
 * Stores the customer notifications response of [DashboardViewModel2] and then
 * requests the transaction history for the selected date range.
 */
class CustomerNotificationsResponseHandler(
    private val vm: DashboardViewModel2
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
            when (it) {

                is GetCustomerNotificationsResponse -> {
                    // Only code "0" counts as success, and any other code takes the error branch.
                    when (it.status.code == "0") {
                        true -> {
                            // A missing unread count is published as 0.
                            vm.unreadCountLiveData.value = it.unreadCount ?: 0
                            vm.customerNotificationsLiveData.value = it
                        }
                        else -> {
                            vm.showProgressBar(false, false)
                            vm.handleApiError(
                                ApiErrorModel(
                                    message = it.status.value, code = it.status.code,
                                    snackbarType = SnackbarType.RED_BAR
                                )
                            )
                        }
                    }
                }
            }
            // This step and the request below run after every call, whatever the response type or
            // status. The !! throws NullPointerException if no start or end time has been set.
            val startDate = CommonUtils.formatMillis(
                vm.startTimeLiveData.value!!.toString(),
                DateFormatType.SLASH_DATE_MON_YEAR
            )
            val endDate = CommonUtils.formatMillis(
                vm.endTimeLiveData.value!!.toString(),
                DateFormatType.SLASH_DATE_MON_YEAR
            )
            // The transaction history result is handled by TransactionHistoryExecuteBlock, which
            // needs the notifications stored above to build its list.
            vm.notificationRequestHandler.execute(
                requestMap = CommonRequestHashMap.getIRTxnHistoryNotificationRequestHashMap(
                    startDate,
                    endDate
                ),
                apiRequestType = ApiRequestType.TXNHISTORY,
                setupUseCase = TransactionHistoryExecuteBlock(vm = vm)
            )
    }

}
