/*
 * Holds the state every adapter list item shares: a section header, positions starting at -1 (no
 * valid index), a height, an item count, a search flag and nullable click callbacks defaulting to
 * null, except the expand callback, which is never kept.
 */
package app.base

import qa.ooredoo.omm.ui.common.ItemSelectable
import qa.ooredoo.omm.ui.common.OnItemSelectListener
import qa.ooredoo.omm.ui.dashboard.adapters.OnItemClickListener
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener

abstract class BaseAdapterItem {
    var sectionHeader: String = ""
    var adapterPosition: Int
    var adapterParentPosition: Int
    var adapterItemHeight: Int = 0
    var adapterTotalItems: Int = 0
    var isSearchItem: Boolean
    var onListItemViewClickListener: OnPositionClickListener? = null
    var onListSingleItemViewClickListener: OnItemSelectListener? = null

    // The expand listener is not retained: reads always yield null and writes are ignored.
    var onListExpandClickListener: ItemSelectable?
        get() = null
        set(value) {}
    var onListFlterItemClickListener: OnItemClickListener? = null
    /**
     * Fully qualified because the dashboard adapters' OnItemClickListener is already imported for
     * the filter listener.
     */
    var onCountryListItemViewClickListener: qa.ooredoo.omm.ui.common.OnItemClickListener? = null

    init {
        adapterPosition = -1
        adapterParentPosition = -1
        isSearchItem = false
    }
}
