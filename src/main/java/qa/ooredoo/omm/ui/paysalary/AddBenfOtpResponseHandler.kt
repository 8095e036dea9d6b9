/*
 * Applies the worker filter sheet's choice: closes the sheet, commits the pending worker, empties
 * the history list, resets the date range and fetches salary history again.
 */
package qa.ooredoo.omm.ui.paysalary

internal class AddBenfOtpResponseHandler(
    private val fragment: PaySalaryHistoryFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.historyAdapter?.dismiss()
        fragment.selectedDwTemp?.let { fragment.selectedDw = it }
        if (fragment.salaryHistory != null) {
            fragment.salaryHistory?.clear()
        }
        fragment.workersAdapter?.setItems(fragment.salaryHistory)
        (fragment.viewModel as PaySalaryViewModel).initDateRange()
        fragment.fetchSalaryHistory(true)
    }
}
