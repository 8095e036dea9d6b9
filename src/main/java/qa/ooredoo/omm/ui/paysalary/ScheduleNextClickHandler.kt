/*
 * Handles the schedule screen's next action. It logs an analytics click and writes the picked
 * start date into the shared pay-salary session. It then either unwinds the back stack for the
 * profile flow or sends a domestic-worker validation request, whose callbacks are built by
 * DomesticWorkerRequestBuilder.
 */
package qa.ooredoo.omm.ui.paysalary

import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.PaySalaryRequestHashMap
import app.model2.PaySalarySessionHolder
import app.util.CommonUtils
import app.util.DateFormatType

/**
 * Next button — stores the chosen date as both the schedule date and the next payment date,
 * then either:
 *  - Profile flow: marks `isProfileScheduled` and navigates back twice.
 *  - Otherwise: shows the progress bar and validates the domestic worker.
 */
class ScheduleNextClickHandler(
    private val fragment: PaySalaryScheduleFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.logEvent(
            "click",
            "btn_paysalary_autopay_click",
            fragment.getAnalyticsKey(""),
        )
        PaySalarySessionHolder.session.apply {
            // The same input text is converted to a millisecond string for both fields, so
            // scheduleDate and nextPaymentDate always match after this step.
            scheduleDate = CommonUtils.toMillisString(
                fragment.binding.toCurrencyInput.text.toString(),
                DateFormatType.DATE_MON_YEAR,
            )
            nextPaymentDate = CommonUtils.toMillisString(
                fragment.binding.toCurrencyInput.text.toString(),
                DateFormatType.DATE_MON_YEAR,
            )

            // This branch sends no request: it sets the flag and pops two back-stack entries.
            if (isProfile) {
                isProfileScheduled = true
                (fragment.activity as PaySalaryActivity)
                    .supportFragmentManager
                    .popBackStack()
                (fragment.activity as PaySalaryActivity)
                    .supportFragmentManager
                    .popBackStack()
            } else {
                val viewModel = fragment.viewModel
                viewModel.showProgressBar(true, false)
                // The map is built after the dates above are written, so any date fields it reads
                // from the session already hold the new value.
                val paramsHashMap =
                    PaySalarySessionHolder.session.let(
                        PaySalaryRequestHashMap::validateDomesticWorkerRequestHashMap,
                    )
                // VALIDATEDOMESTICWORKER selects the endpoint, and the builder attaches the view
                // model's callbacks for the result.
                viewModel.paySalaryUseCase.execute(
                    paramsHashMap,
                    ApiRequestType.VALIDATEDOMESTICWORKER,
                    DomesticWorkerRequestBuilder(viewModel),
                )
            }
        }
    }
}
