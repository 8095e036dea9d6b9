package qa.ooredoo.omm.ui.sendmoneyinternational

import android.view.View
import app.base.BaseAdapterItem

/**
 * A list row tap with its item typed (AmlIrSearchActivity's picked entry): the filter list's row click
 * hands the item, taken here as the row's type, with the row's position.
 */
interface OnItemClickListener<T : BaseAdapterItem> : qa.ooredoo.omm.ui.dashboard.adapters.OnItemClickListener {
    fun onItemClicked(item: T, position: Int)

    @Suppress("UNCHECKED_CAST")
    override fun onItemClick(view: View, baseAdapterItem: BaseAdapterItem) =
        onItemClicked(baseAdapterItem as T, baseAdapterItem.adapterPosition)
}
