package qa.ooredoo.omm.ui.sendmoneyinternational

import java.io.Serializable

data class EditFieldList(val fieldLabel: String, val fieldValue: String?) : Serializable {
    /** The field's label, by which a saved value is matched to the provider's field. */
    val label: String get() = fieldLabel

    fun fieldKey(): String = fieldLabel

    /**
     * Same format as the default data class text; a null value prints as "null".
     */
    override fun toString(): String {
        return "EditFieldList(fieldLabel=" + this.fieldLabel + ", fieldValue=" + this.fieldValue + ")"
    }
}
