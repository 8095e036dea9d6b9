/*
 * Runs when the QID submit button is clicked and logs a click event. Only if the fragment already
 * holds worker data does it go further. For dwIdType 2 it navigates straight on; otherwise it asks
 * the view model to validate the typed passport text.
 */
package qa.ooredoo.omm.ui.paysalary

import app.databinding.PaySalaryQidBinding
import kotlin.jvm.internal.Lambda
import app.model2.PaySalarySessionHolder

/**
 * Lambda for QID submit action in PaySalary flow.
 * Handles submit button onClick: validates the input or navigates to next step.
 */
internal class PaySalarySubmitAction(
    private val fragment: PaySalaryQidFragment,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        (fragment.viewModel as PaySalaryViewModel).logEvent(
            "click",
            "btn_submit_qid_click",
            fragment.getAnalyticsKey("")
        )

        if (fragment.workerData != null) {
            if (fragment.paySalaryData.dwIdType == 2) {
                // PaySalaryQidValidationHandler sets focusRequested from the response's registered
                // flag. A registered worker therefore goes to the amount step, and an unregistered
                // one is marked "add" and sent to review.
                if (fragment.focusRequested) {
                    (fragment.activity as PaySalaryActivity).replaceFragment(PaySalaryAmountFragment())
                } else {
                    PaySalarySessionHolder.paySalaryData.apply {
                        processType = "add"
                    }
                    (fragment.activity as PaySalaryActivity).replaceFragment(PaySalaryReviewFragment())
                }
            } else {
                (fragment.viewModel as PaySalaryViewModel).validateMsisdnId(
                    (fragment.binding as PaySalaryQidBinding).etEnterPassport.text.toString()
                )
            }
        }
    }
}
