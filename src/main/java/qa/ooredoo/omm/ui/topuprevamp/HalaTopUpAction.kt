/*
 * Opens the schedule-payment screen for a fixed HALA_TOPUP payment, using the chosen
 * denomination's payee number as the pay-in account.
 */
package qa.ooredoo.omm.ui.topuprevamp

import qa.ooredoo.omm.ui.topuprevamp.schedulepay.SchedulePayActivity
import app.topup2.SchedulePayData
import app.topup2.TopupRevampModel

class HalaTopUpAction(val withModel: TopupRevampModel, val fragment: TopUpRevampConfirmFragment) : () -> Unit {
    override operator fun invoke() {
        // A missing denomination or payee number gives an empty account string.
        val scheduleData = SchedulePayData(
            payinAccount = withModel.denomination?.payeeMsisdn ?: "",
            serviceType = "HALA_TOPUP",
            paymentMode = "FIXED",
            currentMode = true
        )
        SchedulePayActivity.start(fragment.requireContext(), scheduleData)
    }
}
