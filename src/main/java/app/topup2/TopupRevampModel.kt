/*
 * Holds the outcome of a top-up transaction: the chosen denomination, whether an OTP is needed,
 * the payer fee, and the transaction's date, id, status and share text. It can pass between
 * Android components as a Parcelable, where writeToParcel flattens the fields in a fixed order and
 * CREATOR is what Android uses to read them back.
 */
package app.topup2

import android.os.Parcel
import android.os.Parcelable

import creators.ParcelCreators

import qa.ooredoo.omm.data.model.responsemodel.Denomination

class TopupRevampModel(
    var denomination: Denomination? = null,
    var otpRequiredForTxn: Boolean = false,
    var payerFee: String = "0",
    var txnDate: String = "",
    var txnId: String = "",
    var txnStatus: String = "",
    var shareText: String = ""
) : Parcelable {

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TopupRevampModel) return false

        if (denomination != other.denomination) return false

        if (otpRequiredForTxn != other.otpRequiredForTxn) return false

        if (payerFee != other.payerFee) return false

        if (txnDate != other.txnDate) return false

        if (txnId != other.txnId) return false

        if (txnStatus != other.txnStatus) return false

        if (shareText != other.shareText) return false

        return true
    }

    override fun hashCode(): Int {
        var result = denomination?.hashCode() ?: 0
        result = 31 * result + otpRequiredForTxn.hashCode()
        result = 31 * result + payerFee.hashCode()
        result = 31 * result + txnDate.hashCode()
        result = 31 * result + txnId.hashCode()
        result = 31 * result + txnStatus.hashCode()
        result = 31 * result + shareText.hashCode()
        return result
    }

    override fun toString(): String {
        return "TopupRevampModel(denomination=$denomination, otpRequiredForTxn=$otpRequiredForTxn," +
            " payerFee=$payerFee, txnDate=$txnDate, txnId=$txnId," +
            " txnStatus=$txnStatus, shareText=$shareText)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 1 or 0 marks whether a denomination follows, so a reader can tell a null one
        // apart; when it is present, the denomination writes its own fields next.
        denomination?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        // The boolean goes out as an int, 1 for true and 0 for false.
        dest.writeInt(if (otpRequiredForTxn) 1 else 0)
        // The strings are written in this order and have to be read back in the same order.
        dest.writeString(payerFee)
        dest.writeString(txnDate)
        dest.writeString(txnId)
        dest.writeString(txnStatus)
        dest.writeString(shareText)
    }

    companion object {
        // Shared creator; index 7 selects this model
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<TopupRevampModel> =
            ParcelCreators(7) as Parcelable.Creator<TopupRevampModel>
    }
}
