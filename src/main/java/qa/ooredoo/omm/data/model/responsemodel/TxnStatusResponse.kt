/*
 * Carries one transaction's status details, all as nullable strings, as a list item and as a
 * Parcelable so it can move between Android components. writeToParcel writes the 22 properties in
 * declaration order, and the nested Creator reads them back by position into the constructor, so
 * the two orders must always match. CREATOR hands that Creator to the framework.
 */
package qa.ooredoo.omm.data.model.responsemodel

import android.os.Parcel
import android.os.Parcelable
import app.base.BaseAdapterItem

/**
 * The defaults on txnId and the last three properties apply only when a caller omits them;
 * rebuilding from a Parcel passes all 22 values, so a null that was written comes back as null.
 */
data class TxnStatusResponse(
    var txnId: String? = "0",
    var txnAmount : String?,
    var txnFee : String?,
    var txnTypeCode : String?,
    var txnDate : String?,
    var txnStatus : String?,
    var benfFirstName : String?,
    var benfLastName : String?,
    var benfId : String?,
    var benfPiType : String?,
    var fxRate : String?,
    var receiveCountry : String?,
    var deliveryOption : String?,
    var receiveCurrency : String?,
    var receiveAgentId : String?,
    var receiveAmount : String?,
    var txnRefNum : String?,
    var pickupDate : String?,
    var txnAddlInfoRequired : String?,

    var txnType: String? = "",
    var receiveAgentAbr: String? = "",
    var validatedBeneficiaryName: String? = ""

) : BaseAdapterItem(), Parcelable {
    /**
     * Returns 0 because only strings are written, so the content holds no special objects such as
     * file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the Parcel layout; a new property needs a writeString here and a
     * readString at the same position in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(txnId)
        parcel.writeString(txnAmount)
        parcel.writeString(txnFee)
        parcel.writeString(txnTypeCode)
        parcel.writeString(txnDate)
        parcel.writeString(txnStatus)
        parcel.writeString(benfFirstName)
        parcel.writeString(benfLastName)
        parcel.writeString(benfId)
        parcel.writeString(benfPiType)
        parcel.writeString(fxRate)
        parcel.writeString(receiveCountry)
        parcel.writeString(deliveryOption)
        parcel.writeString(receiveCurrency)
        parcel.writeString(receiveAgentId)
        parcel.writeString(receiveAmount)
        parcel.writeString(txnRefNum)
        parcel.writeString(pickupDate)
        parcel.writeString(txnAddlInfoRequired)
        parcel.writeString(txnType)
        parcel.writeString(receiveAgentAbr)
        parcel.writeString(validatedBeneficiaryName)
    }

    class Creator : Parcelable.Creator<TxnStatusResponse> {
        override fun createFromParcel(parcel: Parcel): TxnStatusResponse {
            // Each readString fills the next constructor parameter, so the fifth read becomes
            // txnDate and the last becomes validatedBeneficiaryName.
            return TxnStatusResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TxnStatusResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TxnStatusResponse> = Creator()
    }
}
