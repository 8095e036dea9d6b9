/*
 * Confirms the autopay choice on the calendar screen. It clears the global enabled flag and calls
 * requestOtp with click-event labels and the fragment's analytics key. It then copies the From and
 * To inputs into the SchedulePayData held by statusData and opens the review screen. Each field
 * write is skipped when statusData holds null.
 */
package qa.ooredoo.omm.ui.topuprevamp.schedulepay

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import app.topup2.SchedulePayData
import app.util.CommonUtils

internal class AutopayConfirmAction(
    private val fragment: SchedulePayCalenderFragment,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        CommonUtils.enabledFlag = false
        fragment.viewModel.requestOtp(
            "click",
            "btn_topup_autopay_click",
            fragment.getAnalyticsKey("")
        )

        // The occurrence text fills the every_day_month format with the From day plus its suffix.
        // The From text must be a plain integer, or toInt throws.
        val topupObj = fragment.viewModel.statusData.value as SchedulePayData?
        topupObj?.setOccurrenceMsg(
            String.format(
                fragment.resources.getString(R.string.every_day_month),
                fragment.binding.mFromInput.text.toString() +
                    CommonUtils.getDayOfMonthSuffix(
                        fragment.binding.mFromInput.text.toString().toInt()
                    )
            )
        )
        val topupObj2 = fragment.viewModel.statusData.value as SchedulePayData?
        topupObj2?.paymentDay = fragment.binding.mFromInput.text.toString().trim()
        // The To input is stored both as the payment date and as the next payment date.
        val topupObj3 = fragment.viewModel.statusData.value as SchedulePayData?
        topupObj3?.setPaymentDate(fragment.binding.mToInput.text.toString().trim())
        val topupObj4 = fragment.viewModel.statusData.value as SchedulePayData?
        topupObj4?.nextPaymentDate = fragment.binding.mToInput.text.toString().trim()


        // This cast fails unless the fragment is hosted by SchedulePayActivity.
        val schedulePayActivity = fragment.activity as SchedulePayActivity
        schedulePayActivity.replaceFragment(SchedulePayReviewFragment())
    }
}
