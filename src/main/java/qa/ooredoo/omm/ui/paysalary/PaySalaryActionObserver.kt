package qa.ooredoo.omm.ui.paysalary

import androidx.lifecycle.Lifecycle
import kotlin.jvm.internal.Lambda

/**
 * Observer invokable: Handles the selected action in PaySalaryFragment.
 *
 * Routes user to "Pay Salary" or "View History" based on selected action string.
 * Each path logs an analytics event and shows the worker picker.
 */
internal class PaySalaryActionObserver(
    private val fragment: PaySalaryFragment,
) : Lambda<Unit>(1), (String?) -> Unit {

    /**
     * Null and any string other than the two known actions are ignored, and nothing is logged for
     * them.
     */
    override fun invoke(action: String?) {
        if ((fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED)) {
            when {
                action == "paySalaryPay" -> {
                    (fragment.viewModel as PaySalaryViewModel).logEvent(
                        "click",
                        "btn_paysalary_pay_click",
                        fragment.getAnalyticsKey("")
                    )
                    // The pay path opens the picker with requestCodeDeleted, and the history path
                    // uses requestCodeAdded.
                    fragment.showWorkerPicker(fragment.requestCodeDeleted)
                }
                action == "paySalaryViewHistory" -> {
                    (fragment.viewModel as PaySalaryViewModel).logEvent(
                        "click",
                        "btn_paysalary_history_click",
                        fragment.getAnalyticsKey("")
                    )
                    fragment.showWorkerPicker(fragment.requestCodeAdded)
                }
            }
        }
    }
}
