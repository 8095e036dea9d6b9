/*
 * Runs when the amount step's callback fires, and only while that fragment's view is resumed. In a
 * profile session it clears the schedule fields and pops back one step. Otherwise it shows
 * progress and sends the session's pay salary data to validate the domestic worker, and
 * DomesticWorkerRequestBuilder handles the response.
 */
package qa.ooredoo.omm.ui.paysalary

import androidx.lifecycle.Lifecycle
import kotlin.jvm.internal.Lambda
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.PaySalaryRequestHashMap
import app.model2.PaySalarySessionHolder

class ValidateWorkerAction(
    private val fragment: PaySalaryAmountFragment,
    private val salaryViewModel: PaySalaryViewModel
) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(isValid: Boolean) {
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (PaySalarySessionHolder.paySalaryData.isProfile) {
                // The profile is left unscheduled, with empty schedule and next payment dates.
                PaySalarySessionHolder.paySalaryData.isProfileScheduled = false
                PaySalarySessionHolder.paySalaryData.scheduleDate = ""
                PaySalarySessionHolder.paySalaryData.nextPaymentDate = ""
                (fragment.activity as PaySalaryActivity).supportFragmentManager.popBackStack()
            } else {
                // The progress bar is shown before the request so it covers the call until the
                // response handler runs.
                salaryViewModel.showProgressBar(true, false)
                salaryViewModel.paySalaryUseCase.execute(
                    requestMap = PaySalaryRequestHashMap.validateDomesticWorkerRequestHashMap(
                        PaySalarySessionHolder.paySalaryData
                    ), apiRequestType = ApiRequestType.VALIDATEDOMESTICWORKER,
                    setupUseCase = DomesticWorkerRequestBuilder(salaryViewModel)
                )
            }
        }
    }
}
