/*
 * Holds one top-up denomination as an item with twelve nullable read-only values plus a hide flag.
 * Equality, hashing and printing run over the twelve values only. The name property just reads
 * productName, so it is null whenever productName is.
 */
package app.topup

import items.BaseNotificationItem

/**
 * Every value is nullable and has no default, so callers must pass all twelve, using null for any
 * that is absent.
 */
class TopUpDenominationData(
    val productId: String?,
    val productName: String?,
    val description: String?,
    val senderValue: String?,
    val receiverValue: String?,
    val currency: String?,
    val wholesalePrice: String?,
    val productType: String?,
    val destAmount: String?,
    val localValue: String?,
    val topUpType: String?,
    val isRecommended: Boolean?
) : BaseNotificationItem() {

    /** productName under the name the top-up search filters on (FieldTextWatcher). */
    val name: String? get() = productName

    /** Whether the denomination is left out of the top-up search (FieldTextWatcher keeps only false); nothing in the code sets it. */
    var isHidden: Boolean? = false

    /**
     * Compares the twelve constructor values without the superclass equals; isHidden is not
     * compared, so a hidden denomination stays equal to an unhidden copy.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopUpDenominationData) return false

        if (productId != other.productId) return false
        if (productName != other.productName) return false
        if (description != other.description) return false
        if (senderValue != other.senderValue) return false
        if (receiverValue != other.receiverValue) return false
        if (currency != other.currency) return false
        if (wholesalePrice != other.wholesalePrice) return false
        if (productType != other.productType) return false
        if (destAmount != other.destAmount) return false
        if (localValue != other.localValue) return false
        if (topUpType != other.topUpType) return false
        // isRecommended is a nullable Boolean, so null, true and false are three distinct values
        // here: null does not equal false.
        if (isRecommended != other.isRecommended) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null value adds 0 before the next multiply by 31, so a denomination with all twelve
        // values null hashes to 0.
        var result = productId?.hashCode() ?: 0
        result = 31 * result + (productName?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (senderValue?.hashCode() ?: 0)
        result = 31 * result + (receiverValue?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (wholesalePrice?.hashCode() ?: 0)
        result = 31 * result + (productType?.hashCode() ?: 0)
        result = 31 * result + (destAmount?.hashCode() ?: 0)
        result = 31 * result + (localValue?.hashCode() ?: 0)
        result = 31 * result + (topUpType?.hashCode() ?: 0)
        result = 31 * result + (isRecommended?.hashCode() ?: 0)
        return result
    }

    /**
     * Leaves out isHidden and the name alias.
     */
    override fun toString(): String {
        return "TopUpDenominationData(productId=$productId, productName=$productName, description=$description, senderValue=$senderValue, receiverValue=$receiverValue, currency=$currency, wholesalePrice=$wholesalePrice, productType=$productType, destAmount=$destAmount, localValue=$localValue, topUpType=$topUpType, isRecommended=$isRecommended)"
    }


}
