/*
 * RecyclerView adapter for a bottom-sheet option list that works in one of two modes fixed by its
 * constructor. Simple mode takes parallel lists of titles, subtitles and icon resources and binds
 * bottom_sheet_list_item rows into SendMoneyLimitHolder. Relationship mode takes CommonKeyValue
 * items and binds bottom_sheet_relationlist_item rows into SendMoneyInfoHolder, drawing a radio
 * icon for the chosen option. onCreateViewHolder picks the layout from isSimpleList, and
 * onBindViewHolder branches on the holder class that this produced. The row count comes from
 * titleList alone, so in simple mode the subtitle list and icon array must be at least as long as
 * it. reload and refresh both call notifyDataSetChanged to rebind every row.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import androidx.databinding.DataBindingUtil
import app.databinding.DividerItemBinding
import app.databinding.ItemRowBinding

class OptionSheetAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds Strings in simple mode and CommonKeyValue items in relationship mode; its size is the
     * item count in both modes.
     */
    private val titleList: ArrayList<*>

    /**
     * Read by position in step with titleList, and null only in relationship mode, where it is
     * never read.
     */
    private val subList: ArrayList<*>?
    private val int: IntArray
    /**
     * Relationship mode draws a row as selected when its key equals this model's key, compared
     * case-sensitively.
     */
    private val selectedModel: CommonKeyValue?

    private val mContext: Context?

    private val isSimpleList: Boolean

    /**
     * Filled from the first simple row that is inflated, so that binding can restore the normal
     * title colour on a recycled row that was greyed out earlier.
     */
    private var defaultTitleColors: ColorStateList? = null

    // Titles with sub titles and one icon per row
    constructor(heading: ArrayList<String>, subHeading: ArrayList<String>, optionImage: IntArray) {
        // Simple mode has no context and no preselected option, and rows are bound only from the
        // three lists.
        this.titleList = heading
        this.subList = subHeading
        this.int = optionImage
        this.mContext = null
        this.selectedModel = null
        isSimpleList = true
    }

    // Need relationship list i.e., to show default selected
    constructor(context: Context?, heading: ArrayList<*>, selectedModel: CommonKeyValue?) {
        // No icons are used in this mode, hence the empty array; the context must be non-null
        // because binding reads resources through it.
        this.titleList = heading
        this.subList = null
        isSimpleList = false
        mContext = context
        this.selectedModel = selectedModel
        this.int = IntArray(0)
    }

    override fun getItemCount() = titleList.size

    /**
     * The layout depends only on the mode, not on viewType, since all rows in one adapter share a
     * single type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (isSimpleList) {
            val binding = DataBindingUtil.inflate<ItemRowBinding>(LayoutInflater.from(parent.context), R.layout.bottom_sheet_list_item, parent, false)
            // Only the first inflated row sets the default colours; later rows reuse them.
            if (defaultTitleColors == null) defaultTitleColors = binding.titleText.textColors
            return SendMoneyLimitHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<DividerItemBinding>(LayoutInflater.from(parent.context), R.layout.bottom_sheet_relationlist_item, parent, false)
            return SendMoneyInfoHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The holder class always matches the mode, so this check also selects between the simple
        // and relationship binding paths.
        if (holder is SendMoneyLimitHolder) {
            val title = titleList[position] as String
            // The !! holds in simple mode because that constructor always sets subList.
            val subTitle = subList!![position] as String
            val imgRes = int[position]
            val item = holder.item
            item.titleText.text = title
            item.valueText.text = subTitle
            item.iconImage.setImageResource(imgRes)

            // Visibility and title colour are reset first because holders are recycled: a view
            // hidden or greyed out for an earlier row must not carry that state into this one.
            item.valueText.visibility = View.VISIBLE
            defaultTitleColors?.let { item.titleText.setTextColor(it) }
            // An empty subtitle only hides the value line; the title turns grey only when the
            // subtitle is non-empty and the icon is the disabled transfer drawable. So a disabled
            // icon with subtitle "" keeps the default title colour.
            if (subTitle.isEmpty())
                item.valueText.visibility = View.GONE
            else if (imgRes == R.drawable.ic_internation_transfer_disabled)
                item.titleText.setTextColor(holder.itemView.context.getColor(R.color.grey_blue))
        } else {
            // 'titleList' is ArrayList<CommonKeyValue> here
            val commonKeyValue = titleList[position] as CommonKeyValue
            val item = (holder as SendMoneyInfoHolder).item
            item.secondaryText.text = commonKeyValue.value
            // Only the final row hides its divider; with four items, position 3 hides it and
            // positions 0 to 2 show it.
            if (position == titleList.size - 1) { // last item
                item.divider.visibility = View.GONE
            } else {
                item.divider.visibility = View.VISIBLE
            }

            // 'Other' also shows the primary text
            if (commonKeyValue.value.contains("Other", true)) {
                // The match ignores case, and any matching value is relabelled to exactly "Other"
                // with the primary text shown. For example, "other relative" displays as "Other".
                item.secondaryText.text = "Other"
                item.primaryText.visibility = View.VISIBLE
            } else {
                item.primaryText.visibility = View.GONE
            }

            // Relationship mode needs the context passed to its constructor; with null, this !!
            // throws.
            val context = mContext!!
            // A key match with selectedModel is checked first, and the item's own isSelected flag
            // is checked next; both give the same selected style, so a row is highlighted if
            // either applies.
            if (selectedModel != null && commonKeyValue.key.equals(selectedModel.key, false)) {
                item.iconView.setImageResource(R.drawable.ic_radio_selected)
                item.container.setBackgroundResource(R.color.pale_lilac)
                item.secondaryText.setTextColor(context.resources.getColor(R.color.royal, null))
            } else if (commonKeyValue.isSelected) {
                item.iconView.setImageResource(R.drawable.ic_radio_selected)
                item.container.setBackgroundResource(R.color.pale_lilac)
                item.secondaryText.setTextColor(context.resources.getColor(R.color.royal, null))
            } else {
                item.iconView.setImageResource(R.drawable.ic_radio)
                item.container.setBackgroundResource(R.color.white)
                item.secondaryText.setTextColor(context.resources.getColor(R.color.dark, null))
            }
        }
    }

    /** Redraws the options, e.g. after the selected one changed. */
    fun reload() = notifyDataSetChanged()

    /**
     * Does the same as reload: both rebind every row.
     */
    fun refresh() = notifyDataSetChanged()
}
