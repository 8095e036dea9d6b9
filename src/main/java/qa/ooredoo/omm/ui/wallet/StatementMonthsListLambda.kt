/*
 * Builds a new month list adapter for each delivered list, attaches it to the recycler view and
 * fills it. A tapped row becomes the fragment's selected month.
 */
package qa.ooredoo.omm.ui.wallet

import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener
import model.KeyValueItem
import app.util.RecyclerDividerDecoration
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.payments.PaymentsListItemListener

class StatementMonthsListLambda(
    private val fragment: WalletStatementMonthsFragment
) : Function1<ArrayList<KeyValueItem>, Unit> {
    override fun invoke(list: java.util.ArrayList<KeyValueItem>) {
        fragment.monthsAdapter =
            BindingListAdapter(R.layout.item_wallet_month)
        fragment.binding.recyclerView.adapter = fragment.monthsAdapter
        val recyclerView = fragment.binding.recyclerView
        // A divider is added only when no RecyclerDividerDecoration is attached yet, so later
        // deliveries do not stack dividers.
        if ((0 until recyclerView.itemDecorationCount).none { recyclerView.getItemDecorationAt(it) is RecyclerDividerDecoration })
            recyclerView.addItemDecoration(
                RecyclerDividerDecoration(
                    fragment.requireContext(), 0, 32
                )
            )
        fragment.monthsAdapter?.setItems(list)
        // The listener reads from the list captured here, so each position refers to the items set
        // on this adapter.
        fragment.monthsAdapter?.itemClickListener =
            OnPositionClickListener { _, position -> fragment.selectedMonth = list[position] }
    }
}
