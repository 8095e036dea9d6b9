/*
 * A list item with a fixed id and type plus a mutable selection flag, extending BaseAdapterItem.
 */
package qa.ooredoo.omm.data.model.requestmodel

import app.base.BaseAdapterItem

/**
 * Because isSelected is a constructor var, equals, hashCode and toString all change when selection
 * toggles.
 */
data class GenericSingleSelectionListItemModel(
    val id: Int,
    val type: String,
    var isSelected: Boolean
) : BaseAdapterItem() {
    override fun toString(): String {
        return "GenericSingleSelectionListItemModel(id=$id, type=$type, isSelected=$isSelected)"
    }
}
