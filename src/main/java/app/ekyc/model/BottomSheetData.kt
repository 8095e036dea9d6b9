package app.ekyc.model

/**
 * Every field has a default, so callers set only what they need. Cancel on touch outside defaults
 * to true.
 */
data class BottomSheetData(
    val title: String = "",
    val desc: String = "",
    val btnLabelSubmit: String = "",
    val btnLabelDismiss: String = "",
    val type: String = "",
    val btnLabelDelete: String ="",
    var list: List<Any?> = mutableListOf(),
    val rejectedReason: String = "",
    val cancelOnTouchOutside: Boolean = true,
    val hintLabel: String = "",
    val desc2 :String ="",
    val desc3: String ="",
    val txtColorDismiss: Int = 0,
    // Read by the bottomsheet_proceed bindings; no sheet sets them, so those lines stay hidden.
    val desc4: String = "",
    val note: String = "",
    /** The savings line of an offer's purchase confirmation (CommonUtils.buildSavingsText). */
    val strSaving: String = ""
) {
    /** A list sheet's title and rows, as the outlet picker hands them (showItemListSheet lists [list]). */
    constructor(title: String, listData: List<Any?>) : this(title = title, list = listData)

    /** The title as the input sheet's binding (AmountHintBinding) shows it above the input. */
    @JvmField val subtitle: String = title
}
