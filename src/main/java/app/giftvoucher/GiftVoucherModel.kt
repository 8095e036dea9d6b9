/*
 * Holds the mutable state of one gift-voucher purchase: the chosen voucher and product, the picked
 * country, transaction details (id, date, status, payer fee, serial number, share text) and flags
 * for OTP and a buy-again run. Callers set the var fields directly. The country goes in through
 * setGiftVouchersCountry, which keeps only its code and name, and getGiftVouchersCountry rebuilds
 * a country from those two strings. equals, hashCode and toString cover all twelve fields in one
 * order, so two models compare equal only when every field matches.
 */
package app.giftvoucher

import qa.ooredoo.omm.data.model.responsemodel.GiftVoucherCountry
import qa.ooredoo.omm.data.model.responsemodel.GiftVoucherProduct
import qa.ooredoo.omm.data.model.responsemodel.GiftVouchers

class GiftVoucherModel {

    /**
     * Starts from a placeholder built with fourteen empty strings and false, so the field is never
     * null even before a voucher is set.
     */
    var giftVoucher = GiftVouchers("", "", "", "","","","","","","","", "","","",false)
    /**
     * The fourth and fifth constructor arguments start as "0" rather than empty, unlike the other
     * strings in this placeholder.
     */
    var giftVoucherProduct = GiftVoucherProduct("", "", "", "0", "0",  "", "", "")
    var otpRequiredForTxn: Boolean = false
    var txnId: String = ""
    var shareText: String = ""
    /**
     * Kept as a string and starts at "0", while the other text fields start empty.
     */
    var payerFee: String = "0"
    var txnDate: String = ""
    var txnStatus: String = ""
    var selectedCountryCode: String = ""
    var selectedCountryName: String = ""
    var voucherSerialNumber: String = ""
    var isBuyAgainFlow: Boolean = false

    /** The country picked on the gift-voucher country sheet, kept as its code and name. */
    fun setGiftVouchersCountry(country: GiftVoucherCountry) {
        // A null code or name on the country is stored as empty, so both fields stay non-null.
        selectedCountryCode = country.countryCode ?: ""
        selectedCountryName = country.countryName ?: ""
    }

    /**
     * The first argument is always empty, so only the code and name come back from the stored
     * state; anything else on the country passed to setGiftVouchersCountry is not kept.
     */
    fun getGiftVouchersCountry() = GiftVoucherCountry("", selectedCountryCode, selectedCountryName)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GiftVoucherModel) return false

        if (giftVoucher != other.giftVoucher) return false
        if (giftVoucherProduct != other.giftVoucherProduct) return false
        if (otpRequiredForTxn != other.otpRequiredForTxn) return false
        if (txnId != other.txnId) return false
        if (shareText != other.shareText) return false
        if (payerFee != other.payerFee) return false
        if (txnDate != other.txnDate) return false
        if (txnStatus != other.txnStatus) return false
        if (selectedCountryCode != other.selectedCountryCode) return false
        if (selectedCountryName != other.selectedCountryName) return false
        if (voucherSerialNumber != other.voucherSerialNumber) return false
        if (isBuyAgainFlow != other.isBuyAgainFlow) return false

        return true
    }

    /**
     * Built from the same fields that equals compares; because every field is a var, the hash
     * changes whenever any of them is reassigned.
     */
    override fun hashCode(): Int {
        var result = giftVoucher.hashCode()
        result = 31 * result + giftVoucherProduct.hashCode()
        result = 31 * result + otpRequiredForTxn.hashCode()
        result = 31 * result + txnId.hashCode()
        result = 31 * result + shareText.hashCode()
        result = 31 * result + payerFee.hashCode()
        result = 31 * result + txnDate.hashCode()
        result = 31 * result + txnStatus.hashCode()
        result = 31 * result + selectedCountryCode.hashCode()
        result = 31 * result + selectedCountryName.hashCode()
        result = 31 * result + voucherSerialNumber.hashCode()
        result = 31 * result + isBuyAgainFlow.hashCode()
        return result
    }

    override fun toString(): String {
        return "GiftVoucherModel(" +
                "giftVoucher=$giftVoucher, " +
                "giftVoucherProduct=$giftVoucherProduct, " +
                "otpRequiredForTxn=$otpRequiredForTxn, " +
                "txnId=$txnId, " +
                "shareText=$shareText, " +
                "payerFee=$payerFee, " +
                "txnDate=$txnDate, " +
                "txnStatus=$txnStatus, " +
                "selectedCountryCode=$selectedCountryCode, " +
                "selectedCountryName=$selectedCountryName, " +
                "voucherSerialNumber=$voucherSerialNumber, " +
                "isBuyAgainFlow=$isBuyAgainFlow)"
    }


}
