package qa.ooredoo.omm.ui.cashout

import android.view.View
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.GetVoucherListResponse
import qa.ooredoo.omm.data.model.responsemodel.VoucherDetails
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter

class VoucherListResponseHandler(
    private val activity: CashOutActivity
): (GetVoucherListResponse) -> Unit {

    override fun invoke(result: GetVoucherListResponse) {

        // The active and previous sections are handled independently. An empty list hides only its
        // own views.
        if (result.activeVouchers.isNotEmpty()) {
            activity.binding.titleView.visibility = View.VISIBLE
            activity.binding.recyclerView.visibility = View.VISIBLE

            // activeVouchers must be an ArrayList at runtime, or this cast throws.
            activity.voucherListActive = result.activeVouchers as ArrayList<VoucherDetails>

            // Each response replaces the adapter rather than updating the existing one.
            activity.primaryAdapter = BindingListAdapter(
                R.layout.item_vouchers_active
            )
            activity.primaryAdapter?.itemClickListener = { voucher ->
                voucher as VoucherDetails
            }
            activity.binding.recyclerView.adapter = activity.primaryAdapter
            activity.primaryAdapter!!.setItems(activity.voucherListActive)

        } else {
            activity.binding.titleView.visibility = View.GONE
            activity.binding.recyclerView.visibility = View.GONE
        }
        if (result.prevVouchers.isNotEmpty()) {
            // emptyView and listView are shown and hidden together, following the previous
            // vouchers.
            activity.binding.emptyView.visibility = View.VISIBLE
            activity.binding.listView.visibility = View.VISIBLE

            activity.secondaryAdapter = BindingListAdapter(R.layout.item_vouchers_previous)
            activity.binding.listView.adapter = activity.secondaryAdapter
            activity.secondaryAdapter!!.setItems(result.prevVouchers)

        } else {
            activity.binding.emptyView.visibility = View.GONE
            activity.binding.listView.visibility = View.GONE
        }
    }
}
