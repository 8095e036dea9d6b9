package qa.ooredoo.omm.data.model.responsemodel

import app.base.BaseAdapterItem
import java.io.Serializable

/**
 * Only key, value and strSpare1 need arguments. isSelected and selectedPosition count in equals,
 * so selecting an item changes its equality.
 */
data class CommonKeyValue(
    val key: String,
    val value: String,
    var strSpare1: String,
    var isSelected: Boolean = false,
    var value1: String = "",
    var value2: Int = 0,
    var value3: Int = 0,
    var value4: Int = 0,
    var value5: Boolean = true,
    var value6: Int = 0,
    var dynamicLogoUrl: String = "",
    var placeHolder: Int = 0,
    var selectedPosition: Int? = null,
    var label: String = "",
    // The text a picker shows for the row (the date and range pickers of BottomSheetHelper).
    var desc: String = "",
) :
    BaseAdapterItem(), Serializable {
    /** The selection flag under the name the list builders set it by. */
    var selected: Boolean
        get() = isSelected
        @JvmName("setSelectedFlag") set(value) { isSelected = value }
    /** The shown text (value), under the name the international review reads a purpose's by. */
    val name: String? get() = value
}
