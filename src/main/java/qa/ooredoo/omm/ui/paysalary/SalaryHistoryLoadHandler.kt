/*
 * Receives a loaded batch of salary history for the history screen and first updates the date
 * range. A non-empty batch gets a fresh adapter and is added to the fragment's accumulated
 * salaryHistory. The handler then attaches one scroll listener and restores the saved scroll
 * position. An empty batch during a refresh only hides the loaders and restores the position. An
 * empty batch at any other time calls fetchSalaryHistory with false.
 */
package qa.ooredoo.omm.ui.paysalary

import android.view.View
import app.scroll.RecyclerScrollListener
import app.util.RecyclerDividerDecoration
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.DomesticWorkers
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter

internal class SalaryHistoryLoadHandler(
    private val viewModel: PaySalaryViewModel,
    private val fragment: PaySalaryHistoryFragment
) : Function1<ArrayList<Any>, Unit> {

    /**
     * Kept so the previous listener can be removed before a new one is added, which stops this
     * handler from stacking listeners on the recycler view.
     */
    private var scrollListener: RecyclerScrollListener? = null

    override fun invoke(historyList: ArrayList<Any>) {
        viewModel.updateDateRange()

        if (historyList.isNotEmpty()) {
            fragment.workersAdapter = BindingListAdapter(R.layout.item_domestic_worker_salary_history)
            val recyclerView = fragment.binding.recyclerView
            // The divider is added only if none is attached yet, because the same recycler view
            // gets a new adapter on each non-empty load.
            if ((0 until recyclerView.itemDecorationCount).none { recyclerView.getItemDecorationAt(it) is RecyclerDividerDecoration }) {
                recyclerView.addItemDecoration(RecyclerDividerDecoration(fragment.requireContext(), 52))
            }
            fragment.binding.recyclerView.setAdapter(fragment.workersAdapter)
            fragment.binding.progressBar.visibility = View.GONE

            // The first batch becomes the list itself and later batches are appended to it. The
            // list grows across calls until it is cleared, as AddBenfOtpResponseHandler does.
            if (fragment.salaryHistory != null) {
                fragment.salaryHistory?.addAll(historyList)
            } else {
                fragment.salaryHistory = historyList
            }
            fragment.workersAdapter?.setItems(fragment.salaryHistory)

            viewModel.showProgressBar(false, false)
            scrollListener?.let { fragment.binding.recyclerView.removeOnScrollListener(it) }
            scrollListener = RecyclerScrollListener(
                1, fragment
            )
            fragment.binding.recyclerView.addOnScrollListener(scrollListener!!)
            fragment.isLoaded = false
            fragment.binding.recyclerView.scrollToPosition(fragment.scrollPosition)
        } else if (fragment.isRefreshing) {
            fragment.binding.progressBar.visibility = View.GONE
            viewModel.showProgressBar(false, false)
            fragment.isLoaded = false
            fragment.binding.recyclerView.scrollToPosition(fragment.scrollPosition)
        } else {
            fragment.fetchSalaryHistory(false)
        }
    }
}
