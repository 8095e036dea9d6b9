package qa.ooredoo.omm.ui.fxrate

import android.os.Parcel
import android.os.Parcelable

data class FxSendMoneyData(
    val countryCode: String,
    val currencyCode: String,
    val amount: String
):Parcelable{
    /**
     * Builds an instance with all three fields empty.
     */
    constructor() : this("","","")

    /** The FX flow's rate id, which is its country code (the select-recipient screen fetches recipients by it). */
    val fxRateId: String get() = countryCode
    /** The FX flow's amount, under the name the transfer-method taps hand it to buildRecipientData by. */
    val fxRate: String get() = amount
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(countryCode)
        dest.writeString(currencyCode)
        dest.writeString(amount)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FxSendMoneyData> {
            // Reads must follow the write order: country, currency, amount. A null string comes
            // back as "".
            override fun createFromParcel(source: Parcel) = FxSendMoneyData(source.readString()?:"",source.readString()?:"",source.readString()?:"")
            override fun newArray(size: Int) = arrayOfNulls<FxSendMoneyData>(size)
        }
    }
}
