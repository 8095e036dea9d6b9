/*
 * Fills the cash-out activity's two voucher sections from a voucher list response. Active vouchers
 * go into the recycler view under the title, and previous vouchers go into the list view with
 * emptyView. Each section is shown only when its list is non-empty and hidden otherwise. Every
 * call creates a fresh adapter and stores it on the activity, replacing any earlier one.
 */
package qa.ooredoo.omm.ui.cashout

import app.databinding.FabRecyclerBinding
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener
import android.view.View
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.GetVoucherListResponse
import qa.ooredoo.omm.data.model.responsemodel.VoucherDetails
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter

class VoucherListResponseHandler(
    private val activity: CashOutActivity
): (GetVoucherListResponse) -> Unit {

    override fun invoke(result: GetVoucherListResponse) {
        val binding = activity.binding as FabRecyclerBinding

        if (result.activeVouchers.isNotEmpty()) {
            binding.titleView.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.VISIBLE

            // Kept on the activity so the click listener can look up the tapped item by its
            // adapter position.
            activity.voucherListActive = result.activeVouchers as ArrayList<VoucherDetails>

            activity.primaryAdapter = BindingListAdapter(
                R.layout.item_vouchers_active
            )
            activity.primaryAdapter?.itemClickListener = OnPositionClickListener { _, position ->
                activity.voucherListActive!![position]
            }
            binding.recyclerView.adapter = activity.primaryAdapter
            activity.primaryAdapter!!.setItems(activity.voucherListActive)

        } else {
            binding.titleView.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
        }
        // Checked separately from active vouchers, so either section can show on its own.
        if (result.prevVouchers.isNotEmpty()) {
            binding.emptyView.visibility = View.VISIBLE
            binding.listView.visibility = View.VISIBLE

            activity.secondaryAdapter = BindingListAdapter(R.layout.item_vouchers_previous)
            binding.listView.adapter = activity.secondaryAdapter
            // Previous vouchers go straight to the adapter and are not kept in an activity field.
            activity.secondaryAdapter!!.setItems(result.prevVouchers)

        } else {
            binding.emptyView.visibility = View.GONE
            binding.listView.visibility = View.GONE
        }
    }
}
