package qa.ooredoo.omm.ui.sendmoneyinternational

import items.BaseHeaderItem

/**
 * Header for transfer method list
 */
data class TransferMethodHeader(
    val doHeaderIcon: Int,
    val doHeaderType: String?,
    val doHeaderLabel: String?
) : BaseHeaderItem()
