package qa.ooredoo.omm.ui.sendmoneyinternational

import android.view.View
import androidx.lifecycle.Lifecycle
import app.databinding.CountryBinding
import java.util.ArrayList
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.DeliveryOption
import qa.ooredoo.omm.data.model.responsemodel.DeliveryOptionListResponse
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.more.savedpaymentdetails.PaymentActionHandler
import app.util.RecyclerDividerDecoration

/**
 * Observer for the delivery-option list. While the view is resumed it splits
 * the options into those matching an entry of the services list (same
 * exchange house and receive agent) and the rest, and shows each group in
 * its own list, or its empty view when the group is empty.
 */
class ExchangeHouseListHandler(
    private val owner: SelectExchangeHouseFragment,
) : Function1<DeliveryOptionListResponse, Unit> {
    override fun invoke(response: DeliveryOptionListResponse) {
        // Emissions arriving while the view is not resumed are dropped, not deferred.
        if (owner.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // A copy, so the removal below and the clear of a later emission leave the
            // response's own list whole.
            val responseList = ArrayList(response.accountDOList)

            // Cleared so repeated emissions do not append to the previous result.
            owner.recentlyUsedList.clear()
            owner.moreList.clear()

            if (owner.servicesList.isNotEmpty()) {
                // Order follows servicesList; the break keeps only the first matching option per
                // service, so two services matching one option add it twice.
                for (i in 0..owner.servicesList.lastIndex) {
                    for (j in 0..responseList.lastIndex) {
                        if (owner.servicesList[i].exchangeHouse == responseList[j].exchangeHouse &&
                            owner.servicesList[i].receiveAgentId == responseList[j].receiveAgentId
                        ) {
                            owner.recentlyUsedList.add(responseList[j])
                            break
                        }
                    }
                }
            }

            // Every recently used item was taken from responseList, so this check holds; removeAll
            // drops every equal element, including duplicates.
            if (responseList.containsAll(owner.recentlyUsedList)) {
                responseList.removeAll(owner.recentlyUsedList)
            }
            // moreList is this copy, not the response's own list.
            owner.moreList = responseList

            owner.recentlyUsedListAdapter = BindingListAdapter(R.layout.item_send_transfer_wallet)
            owner.recentlyUsedListAdapter?.let { it.itemClickListener = ExchangeHouseClickHandler(2, owner) }
            (owner.binding as CountryBinding).recentlyUsedRecyclerView.addItemDecoration(
                RecyclerDividerDecoration(owner.requireContext())
            )
            (owner.binding as CountryBinding).recentlyUsedRecyclerView.adapter = owner.recentlyUsedListAdapter
            // An empty group shows its placeholder view instead of the list.
            if (owner.recentlyUsedList.size == 0) {
                (owner.binding as CountryBinding).noRecentlyUsedView.visibility = View.VISIBLE
                (owner.binding as CountryBinding).recentlyUsedRecyclerView.visibility = View.GONE
            } else {
                owner.recentlyUsedListAdapter?.setItems(owner.recentlyUsedList)
                (owner.binding as CountryBinding).recentlyUsedRecyclerView.visibility = View.VISIBLE
            }

            owner.moreListAdapter = BindingListAdapter(R.layout.item_send_transfer_wallet)
            owner.moreListAdapter?.let { it.itemClickListener = PaymentActionHandler(4, owner) }
            (owner.binding as CountryBinding).moreRecyclerView.addItemDecoration(
                RecyclerDividerDecoration(owner.requireContext())
            )
            (owner.binding as CountryBinding).moreRecyclerView.adapter = owner.moreListAdapter
            // Same rule for the remaining options.
            if (owner.moreList.size == 0) {
                (owner.binding as CountryBinding).noMoreView.visibility = View.VISIBLE
                (owner.binding as CountryBinding).moreRecyclerView.visibility = View.GONE
            } else {
                owner.moreListAdapter?.setItems(owner.moreList)
                (owner.binding as CountryBinding).moreRecyclerView.visibility = View.VISIBLE
            }
        }
    }
}
