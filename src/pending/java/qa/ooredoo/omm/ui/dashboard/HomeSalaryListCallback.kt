package qa.ooredoo.omm.ui.dashboard

import app.ekyc.model.BottomSheetData
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.dashboard.viewmodel.HomeViewModel
import qa.ooredoo.omm.ui.paysalary.PaySalaryActivity

/**
 * With at least one domestic worker this opens PaySalaryActivity. With none it shows a bottom
 * sheet whose button leads to navigateToPaySalary.
 */
class HomeSalaryListCallback(
    private val fragment: HomeFragment,
    private val viewModel: HomeViewModel
) : Lambda<Any>(1), (Any?) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?): Any {

        val domesticWorkers = result as ArrayList<DomesticWorker>
        // The progress bar is hidden before branching, so it is cleared whether an activity starts
        // or the sheet opens.
        viewModel.showProgressBar(false, false)

        if (domesticWorkers.isNotEmpty()) {
            if (fragment.isDeepLinkPending) {
                // The flag is cleared before launching, so the deep-link entry is used only once.
                fragment.isDeepLinkPending = false
                PaySalaryActivity.startFromDeepLink(fragment.requireContext(), false, domesticWorkers)
            } else {
                PaySalaryActivity.start(fragment.requireContext(), false, domesticWorkers)
            }
        } else {
            val bottomSheetData =
                BottomSheetData(title = fragment.getString(R.string.pay_salaries_label),
                    msg = fragment.getString(R.string.pay_salary_add_domestic_worker_bottomsheet_desc),
                    bottomSheetButtonName = fragment.getString(R.string.pay_salary_add_domestic_worker_label),
                    cancelButtonName = fragment.getString(R.string.dismiss),
                    type = "addDW")
            fragment.bottomSheet.showBottomSheet(fragment.requireActivity(),
                bottomSheetData,
                fragment::navigateToPaySalary)
        }
        return Unit
    }


}
