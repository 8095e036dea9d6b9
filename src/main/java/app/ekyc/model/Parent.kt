package app.ekyc.model

import app.base.BaseAdapterItem

/**
 * key defaults to "1", so parents built without one share that key. name and children must always
 * be passed.
 */
data class ExpandableItem(
    val key: String = "1",
    val name: String,
    var isExpanded: Boolean = false,
    val children: List<Any?>
) : BaseAdapterItem()
