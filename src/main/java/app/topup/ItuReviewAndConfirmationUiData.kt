/*
 * Carries the nine read-only values one adapter item shows: heading, subheading, amount, fee,
 * validity, two display flags, country code and logo URL. It compares, hashes and prints them by
 * value.
 */
package app.topup

import app.base.BaseAdapterItem

/**
 * Only heading may be null; omitted arguments give amount and fee "0", countryCode "QAT", validity
 * and logoURL "", and both flags false.
 */
class ItuReviewAndConfirmationUiData(
    val heading: String?, val subHeading: String, val amount: String = "0", val fee: String = "0",
    val validity: String = "", val isImageViewDisplay: Boolean = false, val isDataBundleFlow: Boolean = false,
    val countryCode: String = "QAT", val logoURL: String = "") : BaseAdapterItem() {


    /**
     * Compares all nine constructor values but does not call the superclass equals, so
     * BaseAdapterItem state plays no part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItuReviewAndConfirmationUiData) return false

        if (heading != other.heading) return false
        if (subHeading != other.subHeading) return false
        if (amount != other.amount) return false
        if (fee != other.fee) return false
        if (validity != other.validity) return false
        if (isImageViewDisplay != other.isImageViewDisplay) return false
        if (isDataBundleFlow != other.isDataBundleFlow) return false
        if (countryCode != other.countryCode) return false
        if (logoURL != other.logoURL) return false

        return true
    }

    override fun hashCode(): Int {
        // A null heading hashes as 0, then each further value is folded in as 31 * result plus its
        // hash.
        var result = heading?.hashCode() ?: 0
        result = 31 * result + subHeading.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + fee.hashCode()
        result = 31 * result + validity.hashCode()
        result = 31 * result + isImageViewDisplay.hashCode()
        result = 31 * result + isDataBundleFlow.hashCode()
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + logoURL.hashCode()
        return result
    }

    override fun toString(): String {
        return "ItuReviewAndConfirmationUiData(heading=$heading, subHeading=$subHeading, amount=$amount, fee=$fee, validity=$validity, isImageViewDisplay=$isImageViewDisplay, isDataBundleFlow=$isDataBundleFlow, countryCode=$countryCode, logoURL=$logoURL)"
    }


}
