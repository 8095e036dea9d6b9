/*
 * Handles the saved-customer list for a payment. If the status code is "0" and the activity is
 * resumed, it either shows the stored ids in a bottom sheet or, when there are none, flags the
 * bill as a new card and opens the payment screen. Karwa top-ups read karwaPayments, and every
 * other merchant reads dpspayments. itemList belongs to the caller and is rebuilt on each
 * non-empty result, and the user's pick goes to the activity's listenerChooseOption.
 */
package qa.ooredoo.omm.ui.payments

import app.navigation.Screens

import android.content.Intent
import androidx.lifecycle.Lifecycle
import app.ekyc.model.BottomSheetData
import kotlin.jvm.internal.Lambda
import launcher.LazyFactory
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.PaymentCostumerList
import strings.StringUtils
import app.util.CommonUtils

internal class PaymentCustomerListCallback(
    private val paymentsActivity: PaymentsActivity,
    private val itemList: ArrayList<CommonKeyValue>
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val czlist = it as PaymentCostumerList
        // Any other status code, or an activity that is not resumed, makes the callback do
        // nothing, so no sheet opens and no navigation starts in the background.
        if (czlist.status.code == "0" && paymentsActivity.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // Only KARWA_TOPUP uses the Karwa card list; every other merchant goes to the DPS
            // branch below.
            if (paymentsActivity.selectedBill.merchantId == "KARWA_TOPUP") {
                // A null list skips everything, including the new-card navigation; only an empty
                // list leads there.
                czlist.karwaPayments?.let { payments ->
                    if (payments.isNotEmpty()) {
                        // Clearing first keeps entries from an earlier response out of the sheet.
                        itemList.clear()
                        for (index in payments.indices) {
                            // Each entry keeps the raw thirdPartyId as its key and shows the card
                            // label plus the formatDigitsGroup output, wrapped by the bidi
                            // formatter so the number keeps its order in right-to-left text.
                            itemList.add(
                                CommonKeyValue(
                                    payments[index].thirdPartyId,
                                    StringUtils.concat(
                                        paymentsActivity.getString(R.string.karwa_card),
                                        " ",
                                        paymentsActivity.bidiFormatter.unicodeWrap(
                                            CommonUtils.formatDigitsGroup(
                                                payments[index].thirdPartyId
                                            )
                                        )
                                    ),
                                    ""
                                )
                            )
                        }
                        // The last entry uses the new_card string as both key and label, so two
                        // stored cards give a list of three items.
                        itemList.add(
                            CommonKeyValue(
                                paymentsActivity.getString(R.string.new_card),
                                paymentsActivity.getString(R.string.new_card),
                                ""
                            )
                        )
                        // The sheet is shown without radio buttons, and the chosen entry is passed
                        // to the activity's listenerChooseOption.
                        paymentsActivity.bottomSheet.showItemList(
                            paymentsActivity,
                            BottomSheetData(
                                title = paymentsActivity.getString(R.string.choose_karwa_card),
                                type = "withoutRadioOption",
                                list = itemList
                            ),
                            paymentsActivity::listenerChooseOption
                        )
                    } else {
                        // The new-card flag is set before the bill is put into either intent, so
                        // the next screen gets it.
                        paymentsActivity.selectedBill.isNewCard = true
                        // A deeplink launch adds navigatedViaDeeplink to the intent and keeps this
                        // activity open; a normal launch finishes this activity after starting the
                        // card screen.
                        if (paymentsActivity.navigatedViaDeeplink) {
                            val intent = Screens.intent(paymentsActivity, PaymentScreens.KARWA_CARD_PAYMENT)
                            intent.putExtra("shahryBillData", paymentsActivity.selectedBill)
                            intent.putExtra("navigatedViaDeeplink", true)
                            paymentsActivity.startActivity(intent)
                        } else {
                            val intent = Screens.intent(paymentsActivity, PaymentScreens.KARWA_CARD_PAYMENT)
                            intent.putExtra("shahryBillData", paymentsActivity.selectedBill)
                            paymentsActivity.startActivity(intent)
                            paymentsActivity.finish()
                        }
                    }
                }
            } else {
                // Non-Karwa merchants follow the same rules on dpspayments: null does nothing, and
                // empty goes to a new entry.
                czlist.dpspayments?.let { payments ->
                    if (payments.isNotEmpty()) {
                        itemList.clear()
                        for (index in payments.indices) {
                            // Labels here use the student_id string in place of the card string.
                            itemList.add(
                                CommonKeyValue(
                                    payments[index].thirdPartyId,
                                    StringUtils.concat(
                                        paymentsActivity.getString(R.string.student_id),
                                        " ",
                                        paymentsActivity.bidiFormatter.unicodeWrap(
                                            CommonUtils.formatDigitsGroup(
                                                payments[index].thirdPartyId
                                            )
                                        )
                                    ),
                                    ""
                                )
                            )
                        }
                        // The new admission number entry works like the new-card entry: its key
                        // and label are the same string.
                        itemList.add(
                            CommonKeyValue(
                                paymentsActivity.getString(R.string.new_admissin_number),
                                paymentsActivity.getString(R.string.new_admissin_number),
                                ""
                            )
                        )
                        paymentsActivity.bottomSheet.showItemList(
                            paymentsActivity,
                            BottomSheetData(
                                title = paymentsActivity.getString(R.string.choose_dps_number),
                                type = "withoutRadioOption",
                                list = itemList
                            ),
                            paymentsActivity::listenerChooseOption
                        )
                    } else {
                        paymentsActivity.selectedBill.isNewCard = true
                        // A deeplink launch hands the bill to
                        // LazyFactory.startDpsPaymentViaDeeplink and does not finish this activity
                        // here. Otherwise the DPS payment screen is opened and this activity
                        // finishes.
                        if (paymentsActivity.navigatedViaDeeplink) {
                            LazyFactory.startDpsPaymentViaDeeplink(
                                paymentsActivity,
                                paymentsActivity.selectedBill
                            )
                        } else {
                            val intent = Screens.intent(paymentsActivity, PaymentScreens.DPS_PAYMENT)
                            intent.putExtra("shahryBillData", paymentsActivity.selectedBill)
                            paymentsActivity.startActivity(intent)
                            paymentsActivity.finish()
                        }
                    }
                }
            }
        }
    }
}
