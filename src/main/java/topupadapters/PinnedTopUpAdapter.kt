/*
 * Each view type gets one layout, and each row is filled by the class of the item at its position,
 * so type and class must agree: a header row expects a TopUpHeader, the empty type an
 * EmptyChildModel, and every other type the two-line system row with a Denomination. Setting
 * searchActive rebinds all rows. The header rows then get zero width and height instead of full
 * width and their content height. A row whose item matches none of the three classes is inflated
 * but left unfilled.
 */
package topupadapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ekyc.model.EmptyChildModel
import app.topup2.TopUpHeader
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.Denomination
import qa.ooredoo.omm.ui.common.recyclerviewsynctabs.RvSyncTabsRecycleView
import qa.ooredoo.omm.ui.common.recyclerviewsynctabs.SectionAdapterBase

/**
 * The top-up home's list (its sections pinned by RvSyncTabsRecycleView): section headers
 * (TopUpHeader), a section's empty placeholder and the top-ups. Tapping a Hala top-up hands its
 * amount to [onHalaTopUp], any other top-up to [onTopUp]. While a search is active
 * ([searchActive], which the home's search watcher sets) the headers are hidden.
 */
class PinnedTopUpAdapter(
    private val onTopUp: (Denomination) -> Unit,
    private val onHalaTopUp: (String) -> Unit
) : SectionAdapterBase<PinnedTopUpAdapter.RowHolder>() {

    var searchActive: Boolean = false
        set(value) {
            field = value
            // A full rebind is needed because the header size is set only in onBindViewHolder, so
            // rows already on screen would otherwise keep their old size.
            notifyDataSetChanged()
        }

    class RowHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layout = when (viewType) {
            RvSyncTabsRecycleView.HEADER_VIEW_TYPE -> R.layout.item_top_up_header
            EMPTY_VIEW_TYPE -> R.layout.item_section_empty
            else -> android.R.layout.simple_list_item_2
        }
        return RowHolder(inflater.inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val view = holder.itemView
        when (val item = items[position]) {
            is TopUpHeader -> {
                view.findViewById<TextView>(R.id.section_header).text = item.topUpLabel
                view.layoutParams = RecyclerView.LayoutParams(
                    if (searchActive) 0 else ViewGroup.LayoutParams.MATCH_PARENT,
                    if (searchActive) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            is EmptyChildModel -> view.findViewById<TextView>(R.id.section_empty_desc).text = item.message
            is Denomination -> {
                // When subDesc is null, the description is shown instead.
                view.findViewById<TextView>(android.R.id.text1).text = item.subDesc ?: item.description
                view.findViewById<TextView>(android.R.id.text2).text = item.amount
                view.setOnClickListener {
                    // Only an exact "HALA_TOPUP" type takes the Hala path, and a null amount is
                    // passed to it as an empty string.
                    if (item.topupType == "HALA_TOPUP") onHalaTopUp(item.amount ?: "") else onTopUp(item)
                }
            }
        }
    }
}
