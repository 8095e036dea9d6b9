package model

import app.ekyc.model.ExpandableItem

/**
 * The sections of one limits tab (payments, deposits, withdrawals), each an expandable row holding
 * its limit rows, as the limits screen publishes them to its tabs.
 */
data class ExpandableListData(val items: List<ExpandableItem>)
