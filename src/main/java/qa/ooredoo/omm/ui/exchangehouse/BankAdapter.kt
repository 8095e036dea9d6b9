/*
 * Shows a list of CommonIdName entries in a RecyclerView, with one row for each entry in
 * bankBranches. BankViewHolder binds each row to the item layout. Each bound row shows the entry's
 * name and an icon chosen from CommonUtils.defaultDeliveryOption: a wallet icon for "mWallet", a
 * bank icon otherwise. A single SearchFilter built on this adapter provides filtering, and
 * notifyDataChanged redraws every row after the list changes.
 */
package qa.ooredoo.omm.ui.exchangehouse

import app.search.SearchFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import app.databinding.FlagItemBindingBase
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder as ItemViewHolder
import app.util.CommonUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonIdName

class BankAdapter(val bankBranches: ArrayList<CommonIdName>) :
    RecyclerView.Adapter<ItemViewHolder>(), Filterable {
    /**
     * A separate copy of the starting list, so changes to allBanks leave bankBranches untouched.
     */
    val allBanks: ArrayList<CommonIdName> = ArrayList(
        bankBranches
    )

    /**
     * Redraws every row at once, because callers change the list in place and no per-item change
     * is reported.
     */
    fun notifyDataChanged() = notifyDataSetChanged()

    /**
     * Counts bankBranches, not allBanks, so the rows follow whatever bankBranches holds at that
     * moment.
     */
    override fun getItemCount(): Int {
        return bankBranches.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {

       val binding =  DataBindingUtil.inflate<FlagItemBindingBase>(
            LayoutInflater.from(parent.context),
            R.layout.item_otherexch_bank_nationality,
            parent, false
        )
        return BankViewHolder(binding)
    }

    val bankFilter = SearchFilter(this, 2)
    override fun getFilter(): Filter {
        return bankFilter
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {

        (holder as BankViewHolder).bankNameText.text= bankBranches[position].name
        // The match ignores case, so "MWALLET" also shows the wallet icon. The option is read
        // again on every bind, not stored.
        val isWallet = CommonUtils.defaultDeliveryOption.equals("mWallet", true)
        holder.countryFlag.apply {
            if (isWallet) setImageResource(R.drawable.ic_wallet_grey_20) else setImageResource(R.drawable.ic_bankblack)
        }

    }

}
