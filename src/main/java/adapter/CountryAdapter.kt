package adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import qa.ooredoo.omm.data.model.responsemodel.GiftVoucherCountry

/**
 * The gift-voucher country sheet's list: one row a country, its name; a row marked
 * "sectionHeader" is a header, shown in bold.
 */
class CountryAdapter(private val countries: List<GiftVoucherCountry>) :
    RecyclerView.Adapter<CountryAdapter.RowHolder>() {

    class RowHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RowHolder(
        LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val country = countries[position]
        holder.text.text = country.countryName
        holder.text.setTypeface(null, if (country.sectionHeader == "sectionHeader") Typeface.BOLD else Typeface.NORMAL)
    }

    override fun getItemCount() = countries.size
}
