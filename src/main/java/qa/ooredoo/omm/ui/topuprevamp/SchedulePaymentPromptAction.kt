/*
 * For a prepaid account outside sandbox mode, asks in a bottom sheet whether to schedule payment
 * for the entered Hala number and hands over the home activity's own-number and other-number
 * listeners. Any other account type, or sandbox mode, goes straight to openSchedulePay.
 */
package qa.ooredoo.omm.ui.topuprevamp

import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R
import app.util.CommonUtils

class SchedulePaymentPromptAction(private val homeActivity: TopUpRevampHomeActivity) : () -> Unit {
    override fun invoke() {
        // The account type check ignores case, so "prepaid" and "PREPAID" also match.
        if (CommonUtils.accountType.equals(
                "Prepaid",
                ignoreCase = true
            ) && !CommonUtils.isSandboxMode
        ) {
            // The entered number gets the +974 prefix and is bidi-wrapped, so the number keeps its
            // order inside right-to-left text.
            val number = homeActivity.bidiFormatter.unicodeWrap(
                CommonUtils.formatCardNumber(
                    "+974" + homeActivity.mobileNumber
                )
            )
            val desc = homeActivity.getString(R.string.want_to_pay_for_hala_number) + "\n " + number
            val oneButtonData = BottomSheetData(
                hintLabel = homeActivity.getString(R.string.schedule_payment),
                desc = desc,
                btnLabelSubmit = homeActivity.getString(R.string.yes),
                btnLabelDismiss = homeActivity.getString(R.string.want_to_pay)
            )
            // listenerSchedulePayOwn is passed first and listenerSchedulePayOther second, in the
            // same order as the submit and dismiss labels set above.
            homeActivity.showBottomSheetDialog(
                oneButtonData,
                homeActivity::listenerSchedulePayOwn,
                homeActivity::listenerSchedulePayOther
            )
        } else {
            TopUpRevampHomeActivity.openSchedulePay(homeActivity)
        }
    }
}
