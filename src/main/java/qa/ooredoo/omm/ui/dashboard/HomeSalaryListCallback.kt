/*
 * Handles the domestic worker list fetched for the home screen. It hides the progress bar, then
 * either opens the salary payment screen with the workers or offers to add a worker when the list
 * is empty.
 */
package qa.ooredoo.omm.ui.dashboard

import android.content.Intent

import app.ekyc.model.BottomSheetData
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.DomesticWorkers
import qa.ooredoo.omm.ui.dashboard.viewmodel.DashboardViewModel3

class HomeSalaryListCallback(
    private val fragment: HomeFragment,
    private val viewModel: DashboardViewModel3
) : Lambda<Unit>(1), (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?) {

        // The unchecked cast assumes the caller delivers an ArrayList of DomesticWorkers. The same
        // list is passed on unchanged as the parcelable "workersList" extra.
        val domesticWorkers = result as ArrayList<DomesticWorkers>
        viewModel.showProgressBar(false, false)

        if (domesticWorkers.isNotEmpty()) {
            // A pending deep link is consumed here. The flag is cleared before launching, so a
            // later result opens the screen normally. NEW_TASK with CLEAR_TASK starts the payment
            // screen in a fresh task, with navigatedViaDeeplink set to true.
            if (fragment.isDeepLinkPending) {
                fragment.isDeepLinkPending = false
                fragment.requireContext().startActivity(
                    Intent().setClassName(fragment.requireContext(), "qa.ooredoo.omm.ui.paysalary.PaySalaryActivity")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .putExtra("navigatedViaDeeplink", true)
                        .putExtra("isAddDomesticWorker", false)
                        .putParcelableArrayListExtra("workersList", domesticWorkers)
                )
            } else {
                fragment.requireContext().startActivity(
                    Intent().setClassName(fragment.requireContext(), "qa.ooredoo.omm.ui.paysalary.PaySalaryActivity")
                        .putExtra("isAddDomesticWorker", false)
                        .putParcelableArrayListExtra("workersList", domesticWorkers)
                )
            }
        } else {
            // With no workers, a confirm sheet of type "addDW" is built from string resources. Its
            // submit button calls fragment.navigateToPaySalary.
            val bottomSheetData =
                BottomSheetData(title = fragment.getString(R.string.pay_salaries_label),
                    desc = fragment.getString(R.string.pay_salary_add_domestic_worker_bottomsheet_desc),
                    btnLabelSubmit = fragment.getString(R.string.pay_salary_add_domestic_worker_label),
                    btnLabelDismiss = fragment.getString(R.string.dismiss),
                    type = "addDW")
            fragment.bottomSheet.showSheetWithConfirm(fragment.requireActivity(),
                bottomSheetData,
                fragment::navigateToPaySalary)
        }
    }


}
