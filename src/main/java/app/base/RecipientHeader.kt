/*
 * A list header holding a recipient type, a header label and a spare label; the overloaded
 * constructors let Java callers omit the spare label, which then is empty.
 */
package app.base

import items.BaseHeaderItem

class RecipientHeader @JvmOverloads constructor(
    recipientType: String?,
    headerLabel: String?,
    spareLabel: String = ""
) : BaseHeaderItem() {
    val headerLabel: String?
    val spareLabel: String
    val recipientType: String?

    init {
        this.recipientType = recipientType
        this.headerLabel = headerLabel
        this.spareLabel = spareLabel
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecipientHeader) return false
        return recipientType == other.recipientType &&
            headerLabel == other.headerLabel &&
            spareLabel == other.spareLabel
    }

    override fun hashCode(): Int {
        // A null field counts as 0, so a header with both nullable fields null and an empty spare
        // label hashes to 0 at every step.
        var result = recipientType?.hashCode() ?: 0
        result = 31 * result + (headerLabel?.hashCode() ?: 0)
        result = 31 * result + spareLabel.hashCode()
        return result
    }

    override fun toString(): String =
        "RecipientHeader(recipientType=$recipientType, headerLabel=$headerLabel, spareLabel=$spareLabel)"
}
