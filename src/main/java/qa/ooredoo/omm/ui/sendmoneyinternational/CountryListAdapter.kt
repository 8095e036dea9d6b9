/*
 * Shows a sectioned list of countries or banks in a RecyclerView, where a row whose id is
 * "sectionHeader" acts as a header. getItemViewType gives each row one of three types, and
 * onCreateViewHolder inflates the matching layout and holder for it. onBindViewHolder then fills
 * the row, using selectType to choose between a bank icon and a flag whose code comes from
 * countryCodeMap. The countries list drives the count, the types and the binding.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import app.search.SearchFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.RecipientCountries
import app.util.CommonUtils

/**
 * selectType is compared with exact strings in onBindViewHolder; any other value, including one in
 * different case, keys the flag by the row's id.
 */
class CountryListAdapter(
    val countries: MutableList<RecipientCountries>,
    val selectType: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * Keyed by the row's id or one of its spare values; a missing key makes the flag fall back to
     * "QA".
     */
    val countryCodeMap = CommonUtils.countryCodes
    /**
     * A separate ArrayList copy taken at construction; adding to or removing from countries
     * afterwards leaves this copy unchanged.
     */
    val filteredCountries = ArrayList(countries)

    /**
     * Counts countries, the same list getItemViewType and onBindViewHolder index, so every
     * position they get is in range of it.
     */
    override fun getItemCount(): Int = countries.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Type 0 is a header, noDividerItemType (2) is the row just before a header, and anything
        // else is the ordinary row with a divider.
        return when (viewType) {
            0 -> {
                SendMoneyItemHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.select_country_header_item,
                        parent,
                        false
                    )
                )
            }
            noDividerItemType -> {
                SendMoneyFeeHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.select_country_item_no_divider,
                        parent,
                        false
                    )
                )
            }
            else -> {
                SendMoneyRateHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.select_country_item,
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * Must stay different from 0 and from each other, or the when branches would build or cast the
     * wrong holder.
     */
    val defaultItemType = 1
    val noDividerItemType = 2

    companion object {
        /** The adapter over a copy of the rows kept untyped (RecipientCountriesHandler's): each row is a RecipientCountries. */
        @Suppress("UNCHECKED_CAST")
        operator fun invoke(countries: MutableList<Any>, selectType: String) =
            CountryListAdapter(countries as MutableList<RecipientCountries>, selectType)
    }
    val countryFilter = SearchFilter(this, 4)

    // The last item before a section header is drawn without a divider
    override fun getItemViewType(position: Int): Int = when {
        // For ids [sectionHeader, QA, IN, sectionHeader, PK] the types are 0, 1, 2, 0, 1: position
        // 2 is followed by a header, so it loses its divider.
        countries[position].id == "sectionHeader" -> 0
        // The position < size - 1 check keeps the last row from reading past the end, so the last
        // row always gets defaultItemType.
        position < countries.size - 1 && countries[position + 1].id == "sectionHeader" -> noDividerItemType
        else -> defaultItemType
    }

    override fun getFilter(): Filter {
        return countryFilter
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = countries[position]
        when (holder.itemViewType) {
            0 -> (holder as SendMoneyItemHolder).item.titleText.text =
                data.name
            noDividerItemType -> {
                val item = (holder as SendMoneyFeeHolder).item
                // Only the "select_bank" branch sets view visibility; the flag branches only set
                // the country code.
                if (selectType == "select_bank") {
                    item.iconView.visibility = View.VISIBLE
                    item.flagView.visibility = View.GONE
                    item.iconView.setBackgroundResource(R.drawable.ic_bankblack)
                } else if (selectType == "top_up_international_countries") {
                    // Top-up lists key the flag by spareValue, "Data Bundles" lists by
                    // spareValue1, and any other type by the row's id, each falling back to "QA"
                    // when countryCodeMap has no entry.
                    item.flagView.setCountryCode(
                        countryCodeMap[data.spareValue] ?: "QA"
                    )
                } else if (selectType == "Data Bundles") {
                    item.flagView.setCountryCode(
                        countryCodeMap[data.spareValue1] ?: "QA"
                    )
                } else {
                    item.flagView.setCountryCode(
                        countryCodeMap[data.id] ?: "QA"
                    )
                }
                item.nameView.text = data.name
            }
            else -> {
                val item = (holder as SendMoneyRateHolder).item
                if (selectType == "select_bank") {
                    item.flagImage.visibility = View.VISIBLE
                    item.flagIcon.visibility = View.GONE
                    item.flagImage.setBackgroundResource(R.drawable.ic_bankblack)
                } else if (selectType == "top_up_international_countries") {
                    item.flagIcon.setCountryCode(
                        countryCodeMap[data.spareValue] ?: "QA"
                    )
                } else if (selectType == "Data Bundles") {
                    item.flagIcon.setCountryCode(
                        countryCodeMap[data.spareValue1] ?: "QA"
                    )
                } else {
                    item.flagIcon.setCountryCode(
                        countryCodeMap[data.id] ?: "QA"
                    )
                }
                item.countryName.text = data.name
            }
        }
    }

    /** The rows shown now (the filtered countries), as the search screen reads a tapped row. */
    fun getData(): List<RecipientCountries> = countries
}

// The no-divider row's views (CountryFlagBinding2) under the names this adapter reads them by.
private val app.databinding.CountryFlagBinding2.iconView get() = ivIcon
private val app.databinding.CountryFlagBinding2.flagView get() = fivFlag
private val app.databinding.CountryFlagBinding2.nameView get() = tvTitle

