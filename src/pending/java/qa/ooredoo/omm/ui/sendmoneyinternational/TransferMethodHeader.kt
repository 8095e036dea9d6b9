package qa.ooredoo.omm.ui.sendmoneyinternational

import items.BaseHeaderItem

/**
 * Header for transfer method list
 */
data class TransferMethodHeader(
    val doHeaderType: String?,
    val doHeaderLabel: String?,
    val doHeaderIcon: Int
) : BaseHeaderItem()
