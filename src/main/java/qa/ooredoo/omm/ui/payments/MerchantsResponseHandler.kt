/*
 * Turns a merchant-list response into the payment options shown on PaymentsActivity. When the
 * status code is "0" and the activity is resumed, it empties the activity's pending and history
 * lists. It then maps each merchant id, by a case-insensitive prefix, to a fixed slot in the
 * activity's parallel paymentTitles, paymentActions and paymentLogos arrays, and hands the rebuilt
 * pending list to the adapter. It also copies the top-up merchant's smart-card limits onto the
 * activity.
 */
package qa.ooredoo.omm.ui.payments

import androidx.lifecycle.Lifecycle
import app.model.PaymentProductItem
import qa.ooredoo.omm.data.model.responsemodel.MerchantsResponse

class MerchantsResponseHandler(private val activity: PaymentsActivity) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        // The response is cast directly to MerchantsResponse, so callers must pass only that type;
        // any other value raises ClassCastException.
        val it = response as MerchantsResponse
        if (it.status.code == "0" && activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // Both lists are cleared before the rebuild so a repeated response does not add
            // duplicate entries; historyItems is cleared but not refilled here.
            activity.pendingItems.clear()
            activity.historyItems.clear()
            val merchantList = it.merchantList
            // With a null merchantList nothing is added and the adapter is not updated, even
            // though both lists were already cleared.
            merchantList?.let { list ->
                for (i in 0 until list.size) {
                    val merchantId = list[i].merchantId
                    // Merchants with a null id are skipped. Matching is by prefix and ignores
                    // case, so an id such as "karwa_topup_2" still maps to slot 1, and the item
                    // always carries the fixed upper-case merchantId rather than the id from the
                    // response. Ids that match none of the prefixes are dropped.
                    merchantId?.let { it1 ->
                        if (it1.startsWith("SHAHRY_BILLPAY", true)) {
                            // Slots 0 to 6 tie each merchant to the same position in all three
                            // arrays, so each array needs at least seven entries in this order.
                            activity.pendingItems.add(
                                PaymentProductItem(
                                    type = activity.paymentTitles[0],
                                    currency = activity.paymentActions[0],
                                    logo = activity.paymentLogos[0], merchantId = "SHAHRY_BILLPAY"
                                )
                            )
                        } else if (it1.startsWith("KARWA_TOPUP", true)) {
                            // smartCardMinAmount is stored in topUpAmount and smartCardMaxAmount
                            // in topUpFee; each keeps its previous value when the response field
                            // is null.
                            list[i].smartCardMinAmount?.let { value -> activity.topUpAmount = value }
                            list[i].smartCardMaxAmount?.let { value -> activity.topUpFee = value }
                            activity.pendingItems.add(
                                PaymentProductItem(
                                    type = activity.paymentTitles[1],
                                    currency = activity.paymentActions[1],
                                    logo = activity.paymentLogos[1], merchantId = "KARWA_TOPUP"
                                )
                            )
                        } else if (it1.startsWith("DPS_DOHA_SCHOOL_FEE", true)) {
                            activity.pendingItems.add(
                                PaymentProductItem(
                                    type = activity.paymentTitles[2],
                                    currency = activity.paymentActions[2],
                                    logo = activity.paymentLogos[2], merchantId = "DPS_DOHA_SCHOOL_FEE"
                                )
                            )
                        } else if (it1.startsWith("QTICKETS", true)) {
                            activity.pendingItems.add(
                                PaymentProductItem(
                                    type = activity.paymentTitles[3],
                                    currency = activity.paymentActions[3],
                                    logo = activity.paymentLogos[3], merchantId = "QTICKETS"
                                )
                            )
                        } else if (it1.startsWith("BOOKINGS_COM", true)) {
                            activity.pendingItems.add(
                                PaymentProductItem(
                                    type = activity.paymentTitles[4],
                                    currency = activity.paymentActions[4],
                                    logo = activity.paymentLogos[4], merchantId = "BOOKINGS_COM"
                                )
                            )
                        } else if (it1.startsWith("INTL_PAYMENTS", true)) {
                            activity.pendingItems.add(
                                PaymentProductItem(
                                    type = activity.paymentTitles[5],
                                    currency = activity.paymentActions[5],
                                    logo = activity.paymentLogos[5], merchantId = "INTL_PAYMENTS"
                                )
                            )
                        } else if (it1.startsWith("STARZPLAY", true)) {
                            activity.pendingItems.add(
                                PaymentProductItem(
                                    type = activity.paymentTitles[6],
                                    currency = activity.paymentActions[6],
                                    logo = activity.paymentLogos[6], merchantId = "STARZPLAY"
                                )
                            )
                        }
                    }
                }
                // The adapter must already be set, because the non-null assertion throws
                // otherwise; items keep the order in which merchants appear in the response.
                activity.paymentsAdapter!!.setItems(activity.pendingItems)
            }
        }
    }
}
