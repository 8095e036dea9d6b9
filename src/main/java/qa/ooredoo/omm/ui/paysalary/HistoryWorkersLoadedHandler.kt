/*
 * Copies the flag into isRefreshing; only on the first call, clears isFirstLoad and fetches salary
 * history if the selected worker has a customer id.
 */
package qa.ooredoo.omm.ui.paysalary

class HistoryWorkersLoadedHandler(
    private val fragment: PaySalaryHistoryFragment
) : (Boolean?) -> Unit {
    override fun invoke(o: Boolean?) {
        fragment.isRefreshing = o!!
        if (fragment.isFirstLoad) {
            fragment.isFirstLoad = false
            val dw = fragment.selectedDw
            if (dw != null && dw.dwCustomerId != null) PaySalaryHistoryFragment.fetchSalaryHistory(fragment, true)
        }
    }
}
