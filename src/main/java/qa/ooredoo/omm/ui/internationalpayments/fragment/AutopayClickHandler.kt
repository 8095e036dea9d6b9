/*
 * Handles a tap on the autopay button on the calendar screen. It logs a click event through the
 * view model, clears the shared enabled flag, writes the two date inputs into the schedule pay
 * data, and then opens the review screen. The writes come before navigation, so the view model
 * already holds the new values when the next screen opens.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import androidx.navigation.fragment.findNavController
import app.databinding.AutoCompleteFormBinding2
import qa.ooredoo.omm.R
import app.util.CommonUtils

class AutopayClickHandler(
    private val fragment: IntlPaymentsCalendarFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.submitPayment(
            "click", "btn_international_topup_autopay_click",
            fragment.getAnalyticsKey("")
        )
        // Clearing this shared flag stops ScheduleDetailsSubmitHandler from merging saved duration
        // and date values.
        if (CommonUtils.enabledFlag) CommonUtils.enabledFlag = false
        fragment.viewModel.apply {
            countryData.schedulePayData.apply {
                // The from input must hold an integer because toInt() throws otherwise. The text
                // "5" is followed by the suffix that getDayOfMonthSuffix(5) returns.
                occurrenceMsg = String.format(
                    fragment.resources.getString(R.string.every_day_month),
                    (fragment.binding as AutoCompleteFormBinding2).fromInput.text.toString() + CommonUtils.getDayOfMonthSuffix(
                        (fragment.binding as AutoCompleteFormBinding2).fromInput.text.toString().toInt()
                    )
                )
                paymentDay = (fragment.binding as AutoCompleteFormBinding2).fromInput.text.toString()
                    .trim()
                // paymentDate and nextPaymentDate both take the same trimmed to input.
                paymentDate = (fragment.binding as AutoCompleteFormBinding2).toInput.text.toString()
                    .trim()
                nextPaymentDate =
                    (fragment.binding as AutoCompleteFormBinding2).toInput.text.toString()
                        .trim()
            }
        }
        fragment.findNavController()
            .navigate(R.id.action_intlPaymentsCalendarFragment_to_IntlPaymentReviewFragment)
    }
}
