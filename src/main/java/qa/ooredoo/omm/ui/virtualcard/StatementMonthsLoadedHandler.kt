/*
 * Fills the statement-months list when the month list arrives. Each call builds a new adapter on
 * the fragment, attaches it and a divider to the recycler view, and loads the list. Tapping a row
 * records that month on the fragment and asks for storage access, with the fragment's
 * storageResultHandler as the callback.
 */
package qa.ooredoo.omm.ui.virtualcard

import app.databinding.ListItemBinding2
import model.KeyValueItem
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.sendmoneyinternational.SelectFragmentActionLambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.payments.PaymentsListItemListener
import app.util.RecyclerDividerDecoration

internal class StatementMonthsLoadedHandler(private val fragment: VCStatementMonthsFragment) :
    Function1<ArrayList<Any?>?, Unit> {
    override fun invoke(monthList: ArrayList<Any?>?) {
        fragment.monthsAdapter = BindingListAdapter(R.layout.item_wallet_month)

        (fragment.binding as ListItemBinding2).mRecyclerView.setAdapter(fragment.monthsAdapter)
        (fragment.binding as ListItemBinding2).mRecyclerView.addItemDecoration(
            RecyclerDividerDecoration(
                fragment.requireContext(),
                0,
                32
            )
        )
        // A null list throws here, before any click listener is set.
        fragment.monthsAdapter?.setItems(monthList!!)

        // The click listener receives the same list that fills the adapter.
        // A picked month's statement is asked for once storage access is granted, as a picked range's is
        // (DateRangeSelectedHandler).
        fragment.monthsAdapter?.itemClickListener = OnPositionClickListener { _, position ->
            fragment.selectedMonth = monthList!![position] as KeyValueItem
            // With resendTimer null the month is still recorded, but no access request is made and
            // the statement is not asked for.
            BaseBottomSheetFragment.resendTimer?.requestStorageAccess(SelectFragmentActionLambda(0, fragment,
                VCStatementMonthsFragment::class.java, "storageResultHandler", "storageResultHandler()V", 0, 29))
        }
    }
}
