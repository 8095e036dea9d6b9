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
    /** A key and its shown value alone (the lookups' pickers, under the name CommonKeyValue2). */
    constructor(key: String, value: String) : this(key, value, "")

    /** A row with an image, as the FX screen's currency list (CurrencyListHandler) gives each currency its flag. */
    constructor(key: String, value: String, strSpare1: String, isSelected: Boolean = false, imagePath: Any) :
        this(key, value, strSpare1, isSelected) {
        this.imagePath = imagePath.toString()
    }

    /** The row's image (a currency's flag); empty for rows without one. */
    var imagePath: String = ""

    /** The selection flag under the name the list builders set it by. */
    var selected: Boolean
        get() = isSelected
        @JvmName("setSelectedFlag") set(value) { isSelected = value }
    /** The shown text (value), under the name the international review reads a purpose's by. */
    val name: String? get() = value
}
