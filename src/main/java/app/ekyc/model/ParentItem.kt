package app.ekyc.model

/**
 * An expandable section of a list (the limits list's parent rows) under the name the section row's
 * binding (DashboardItemBinding, layout item_expandable_parent) reads it by: its name, whether it
 * is open, and its rows.
 */
typealias ParentItem = ExpandableItem
