/*
 * Rebuilds the recent-payments row from a GetRecentPaymentsResponse. If the status code is "0" and
 * the activity is resumed, each transaction's merchantId is matched, ignoring case, against seven
 * known merchants. Each match becomes a PaymentProductItem built from the same index in the
 * activity's paymentTitles, paymentActions and paymentLogos arrays. The resulting historyItems
 * list is then passed to recentPaymentsAdapter.
 */
package qa.ooredoo.omm.ui.payments

import androidx.lifecycle.Lifecycle
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.GetRecentPaymentsResponse
import app.model.PaymentProductItem

internal class RecentPaymentsCallback(private val paymentsActivity: PaymentsActivity) :
    Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val response = it as GetRecentPaymentsResponse
        // Any other status code, or an activity that is not resumed, leaves historyItems and the
        // adapter unchanged.
        if (response.status.code == "0" && paymentsActivity.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // The list is cleared before the null check on txnsLst, while the adapter is updated
            // only inside the let block below.
            paymentsActivity.historyItems.clear()
            response.txnsLst?.let { txnsLst ->
                for (index in txnsLst.indices) {
                    // Unmatched ids add nothing, and duplicates are not merged. For example,
                    // transactions with ids karwa_topup, QTICKETS, OTHER and QTICKETS give items
                    // for indexes 1, 3 and 3.
                    when {
                        txnsLst[index].merchantId.equals(
                            "SHAHRY_BILLPAY",
                            ignoreCase = true
                        ) -> {
                            // Each merchant has a fixed array index: SHAHRY_BILLPAY 0, KARWA_TOPUP
                            // 1, DPS_DOHA_SCHOOL_FEE 2, QTICKETS 3, BOOKINGS_COM 4, INTL_PAYMENTS
                            // 5 and STARZPLAY 6. So the three arrays must stay in this order and
                            // hold at least seven entries, or indexing throws.
                            paymentsActivity.historyItems.add(
                                PaymentProductItem(
                                    paymentsActivity.paymentTitles[0],
                                    paymentsActivity.paymentActions[0],
                                    logo = paymentsActivity.paymentLogos[0],
                                    merchantId = "SHAHRY_BILLPAY"
                                )
                            )
                        }

                        // The item stores the upper-case constant, not the id as the server sent
                        // it, so "karwa_topup" becomes "KARWA_TOPUP".
                        txnsLst[index].merchantId.equals(
                            "KARWA_TOPUP",
                            ignoreCase = true
                        ) -> {
                            paymentsActivity.historyItems.add(
                                PaymentProductItem(
                                    paymentsActivity.paymentTitles[1],
                                    paymentsActivity.paymentActions[1],
                                    logo = paymentsActivity.paymentLogos[1],
                                    merchantId = "KARWA_TOPUP",
                                )
                            )
                        }

                        txnsLst[index].merchantId.equals(
                            "DPS_DOHA_SCHOOL_FEE",
                            ignoreCase = true
                        ) -> {
                            paymentsActivity.historyItems.add(
                                PaymentProductItem(
                                    paymentsActivity.paymentTitles[2],
                                    paymentsActivity.paymentActions[2],
                                    logo = paymentsActivity.paymentLogos[2],
                                    merchantId = "DPS_DOHA_SCHOOL_FEE",
                                )
                            )
                        }

                        txnsLst[index].merchantId.equals(
                            "QTICKETS",
                            ignoreCase = true
                        ) -> {
                            paymentsActivity.historyItems.add(
                                PaymentProductItem(
                                    paymentsActivity.paymentTitles[3],
                                    paymentsActivity.paymentActions[3],
                                    logo = paymentsActivity.paymentLogos[3],
                                    merchantId = "QTICKETS",
                                )
                            )
                        }

                        txnsLst[index].merchantId.equals(
                            "BOOKINGS_COM",
                            ignoreCase = true
                        ) -> {
                            paymentsActivity.historyItems.add(
                                PaymentProductItem(
                                    paymentsActivity.paymentTitles[4],
                                    paymentsActivity.paymentActions[4],
                                    logo = paymentsActivity.paymentLogos[4],
                                    merchantId = "BOOKINGS_COM",
                                )
                            )
                        }

                        txnsLst[index].merchantId.equals(
                            "INTL_PAYMENTS",
                            ignoreCase = true
                        ) -> {
                            paymentsActivity.historyItems.add(
                                PaymentProductItem(
                                    paymentsActivity.paymentTitles[5],
                                    paymentsActivity.paymentActions[5],
                                    logo = paymentsActivity.paymentLogos[5],
                                    merchantId = "INTL_PAYMENTS",
                                )
                            )
                        }

                        txnsLst[index].merchantId.equals(
                            "STARZPLAY",
                            ignoreCase = true
                        ) -> {
                            paymentsActivity.historyItems.add(
                                PaymentProductItem(
                                    paymentsActivity.paymentTitles[6],
                                    paymentsActivity.paymentActions[6],
                                    logo = paymentsActivity.paymentLogos[6],
                                    merchantId = "STARZPLAY",
                                )
                            )
                        }
                    }
                }

                // This runs only when txnsLst is not null, and recentPaymentsAdapter must already
                // be set, because !! throws on null.
                paymentsActivity.recentPaymentsAdapter!!.setItems(paymentsActivity.historyItems)
            }
        }
    }
}
