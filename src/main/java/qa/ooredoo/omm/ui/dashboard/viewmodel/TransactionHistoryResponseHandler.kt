/*
 * Handles the transaction history response and rebuilds the dashboard's list as one mixed list. A
 * status code of "0" stores the history and update count. Any other code hides the progress bar
 * and shows a red snackbar, but the list is still rebuilt. It combines the stored transaction
 * history with the customer notifications that CustomerNotificationsResponseHandler stored
 * earlier. The result is three sections, each with a header and either its items or an empty
 * placeholder: transfer history, active transfers and notifications.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import app.base.NotificationRecyclerViewData
import app.base.RecipientHeader
import app.ekyc.model.EmptyChildModel
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CustomerNotifies
import qa.ooredoo.omm.data.model.responsemodel.IRTransactionHistoryResponse
import qa.ooredoo.omm.data.model.responsemodel.NotificationHeader
import app.util.CommonUtils
import app.util.DateFormatType

/**
 * Stores the transaction history response of [DashboardViewModel2] and rebuilds the
 * dashboard list of transfers, active transfers and notifications.
 */
class TransactionHistoryResponseHandler(
    private val vm: DashboardViewModel2
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
            when (it) {
                is IRTransactionHistoryResponse -> {
                    // Any code other than "0" leaves transactionHistoryLiveData unchanged, so the
                    // list below is built from the previously stored history, if there is one.
                    when (it.status.code == "0") {
                        true -> {
                            vm.transactionHistoryLiveData.value = it
                            // A missing update count is published as 0.
                            vm.updateCountLiveData.value = it.txnUpdateCount ?: 0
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
                    // Each list is local, so every call builds the display list from scratch
                    // rather than appending to the previous one.
                    val items: ArrayList<Any> = ArrayList()
                    val notificationDataModels: ArrayList<NotificationRecyclerViewData> = ArrayList()
                    val updateItems: ArrayList<CustomerNotifies> = ArrayList()
                    val activeTransfers: ArrayList<Any> = ArrayList()
                    val highNotifications: ArrayList<CustomerNotifies> = ArrayList()
                    val normalNotifications: ArrayList<CustomerNotifies> = ArrayList()

                    items.add(
                        RecipientHeader(
                            "transferHistoryIr",
                            vm.ooredooApplication.getString(R.string.txt_transfer_history)
                        )
                    )
                    // Read back from live data, so on success this is the response stored above,
                    // and on failure it is the earlier value or null.
                    val listItems =
                        vm.transactionHistoryLiveData.value?.transactions
                    // Both an empty list and a null list produce a single empty-section
                    // placeholder under the transfer history header.
                    listItems?.let {
                        if (it.isEmpty()) {
                            items.add(
                                EmptyChildModel(
                                    "transferHistoryIr",
                                    vm.ooredooApplication.getString(R.string.txt_section_list_empty)
                                )
                            )
                        } else {
                            items.addAll(it)
                        }
                    } ?: items.add(
                        EmptyChildModel(
                            "transferHistoryIr",
                            vm.ooredooApplication.getString(R.string.txt_section_list_empty)
                        )
                    )

                    // This header's second text labels the active transfers that follow directly
                    // below it.
                    items.add(
                        RecipientHeader(
                            "updates",
                            vm.ooredooApplication.getString(R.string.txt_updates),
                            vm.ooredooApplication.getString(
                                R.string.txt_active_transfer
                            )
                        )
                    )

                    // If no notifications have been stored, or customerNotifies is null, both the
                    // active and update lists stay empty and each section gets a placeholder.
                    vm.customerNotificationsLiveData.value?.let { notification ->
                        notification.customerNotifies?.let {
                            for (notify in it) {
                                // Notifications are sorted by strSpare2. Null goes to the updates
                                // and "Active" goes to active transfers. Any other value is
                                // dropped from the list. For example, A(null, HIGH), B(Active),
                                // C(null, LOW), D(null, HIGH) and E(Done) give updates A, D, C,
                                // active transfers B, and E is not shown.
                                when (notify.strSpare2) {
                                    // Notifications without a status are sorted by priority
                                    null -> when (notify.strSpare3 == "HIGH") {
                                        true -> highNotifications.add(notify)
                                        else -> normalNotifications.add(notify)
                                    }
                                    "Active" -> {
                                        // The description holds the creation time formatted as a
                                        // date, and a missing creation time is formatted from "0".
                                        // A missing transaction id becomes "0".
                                        notificationDataModels.add(
                                            NotificationRecyclerViewData(
                                                title = notify.title ?: "",
                                                description = CommonUtils.formatMillis(
                                                    notify.dateCreation ?: "0",
                                                    DateFormatType.LANG_DATE_LONG_YEAR_TIME
                                                ),
                                                initials = CommonUtils.getInitials(notify.title ?: ""),
                                                txnId = notify.strSpare1 ?: "0",
                                                notifyType = notify.notifyType ?: "",
                                                isActive = notify.strSpare2 ?: ""
                                            )
                                        )
                                    }
                                }
                            }
                            // High-priority notifications come before normal ones, and each group
                            // keeps the order it had in the response.
                            updateItems.addAll(highNotifications)
                            updateItems.addAll(normalNotifications)
                        }
                    }

                    // With no active notifications, the section shows one placeholder tagged
                    // "activeTransfers".
                    notificationDataModels.let {
                        if (it.isEmpty()) {
                            activeTransfers.add(
                                EmptyChildModel(
                                    "activeTransfers",
                                    vm.ooredooApplication.getString(R.string.txt_section_list_empty)
                                )
                            )
                        } else {
                            activeTransfers.addAll(it)
                        }
                    }

                    // Active transfers are added after the updates header, before the
                    // notifications header.
                    items.addAll(activeTransfers)

                    items.add(
                        NotificationHeader(
                            "NOTIFICATION",
                            vm.ooredooApplication.getString(R.string.title_notifications)
                        )
                    )

                    // The notifications section lists the high-then-normal updates, or one
                    // placeholder when there are none.
                    updateItems
                        .let {
                            if (it.isEmpty()) {
                                items.add(
                                    EmptyChildModel(
                                        "NOTIFICATION",
                                        vm.ooredooApplication.getString(R.string.txt_section_list_empty)
                                    )
                                )
                            } else {
                                items.addAll(it)
                            }
                        }
                    // The whole list is published in one assignment, so observers receive the
                    // sections in this fixed order.
                    vm.displayListLiveData.value = items
                }
            }
    }
}
