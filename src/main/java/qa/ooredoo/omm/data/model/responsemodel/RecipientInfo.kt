/*
 * Holds one money-transfer recipient as a mutable record that can be used as a list-adapter item
 * and passed through Java serialization. The primary-constructor properties carry the recipient's
 * details and status, and the body properties carry the values for a group row. Equality and the
 * hash both use only the constructor properties.
 */
package qa.ooredoo.omm.data.model.responsemodel

import app.base.BaseAdapterItem
import java.io.Serializable
import java.util.ArrayList

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor on
 * the JVM. The nullable fields start as empty strings but may later hold null.
 */
data class RecipientInfo(
    var alias: String = "",

    var pid: Long = 0,

    var piType: Int = 0,

    var fName: String? = "",

    var lName: String? = "",

    var countryCode: String = "",

    var currencyCode: String = "",

    var exchangeHouse: String = "",

    var exchangeHouseDesc: String = "",

    var deliveryOption: String = "",

    var deliveryOptionDesc: String = "",

    var beneficiaryType: String = "",

    var beneficiaryTypeDesc: String = "",

    var mobileNumber: String? = "",

    var accountNumber: String? = "",

    var bankName: String? = "",

    var address: String = "",

    var ibanNumber: String? = "",

    var amlStatus: String? = "",

    var rejectedReason: String? = "",

    var receiveAgentId: String? = "",

    var multiBenf: ArrayList<Multibenf>? = null,

    var mobile: Boolean = false,

    var receiveAgentAbbr: String? = "",

    var channelId: String? = ""

) : BaseAdapterItem(), Serializable {
    // A recipient-group row of the home screen's send-money list (RecipientGroupFragment): its group type ("S", "N"
    // or "W"), name, currency, country name and payment type, as the list reply names them, and the name the tap copies
    // for the next screen.
    var gType: String = ""
    var gName: String = ""
    var gCurrency: String = ""
    var gCountryName: String = ""
    var gPaymentType: String? = ""
    var recipentName: String = ""

    /**
     * Folds each constructor property in declaration order as result = 31 * result + hash. A null
     * field adds 0, and piType adds its own Int value. For example, the default alias and pid both
     * give 0, so the running result is still 0 at that point. The g* fields and recipentName are
     * left out, as in the data-class equals, so two items that differ only in those fields are
     * equal and hash alike.
     */
    override fun hashCode(): Int {
        var result = alias.hashCode()
        result = 31 * result + pid.hashCode()
        result = 31 * result + piType
        result = 31 * result + (fName?.hashCode() ?: 0)
        result = 31 * result + (lName?.hashCode() ?: 0)
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + currencyCode.hashCode()
        result = 31 * result + exchangeHouse.hashCode()
        result = 31 * result + exchangeHouseDesc.hashCode()
        result = 31 * result + deliveryOption.hashCode()
        result = 31 * result + deliveryOptionDesc.hashCode()
        result = 31 * result + beneficiaryType.hashCode()
        result = 31 * result + beneficiaryTypeDesc.hashCode()
        result = 31 * result + (mobileNumber?.hashCode() ?: 0)
        result = 31 * result + (accountNumber?.hashCode() ?: 0)
        result = 31 * result + (bankName?.hashCode() ?: 0)
        result = 31 * result + address.hashCode()
        result = 31 * result + (ibanNumber?.hashCode() ?: 0)
        result = 31 * result + (amlStatus?.hashCode() ?: 0)
        result = 31 * result + (rejectedReason?.hashCode() ?: 0)
        result = 31 * result + (receiveAgentId?.hashCode() ?: 0)
        // An ArrayList's hash comes from its elements in order. Changing the list while this item
        // is a key in a hash-based set or map changes its bucket.
        result = 31 * result + (multiBenf?.hashCode() ?: 0)
        result = 31 * result + mobile.hashCode()
        result = 31 * result + (receiveAgentAbbr?.hashCode() ?: 0)
        result = 31 * result + (channelId?.hashCode() ?: 0)
        return result
    }
}
