package qa.ooredoo.omm.ui.sendmoneyinternational

import android.os.Parcel
import android.os.Parcelable

/**
 * Per-provider recipient counts and limits; any field not passed stays 0.
 */
data class AddedRecipientCount(
    val mgBenfCount: Int = 0,
    val aldarBenfCount: Int = 0,
    val alzamanBenfCount: Int = 0,
    val gulfBenfCount: Int = 0,
    val arabBenfCount: Int = 0,
    val oorExBenfCount: Int = 0,
    val ordWalletCount: Int = 0,
    val thunesExBenfCount: Int = 0,
    val qnbBankCount: Int = 0,
    val localBankCount: Int = 0,
    val irBenfMax: Int = 0,
    val qnbBankMax: Int = 0,
    val localBankMax: Int = 0,
) : Parcelable {
    // The counts by the provider's pi type (76 MG, 80 Aldar, 86 Alzaman, 87 Thunes, 88 Gulf,
    // 89 Ooredoo Exchange, 94 Arab) and the limit, as the beneficiary-count message reads them.
    val maxCount: Int get() = irBenfMax
    val type76Count: Int get() = mgBenfCount
    val type80Count: Int get() = aldarBenfCount
    val type86Count: Int get() = alzamanBenfCount
    val type87Count: Int get() = thunesExBenfCount
    val type88Count: Int get() = gulfBenfCount
    val type89Count: Int get() = oorExBenfCount
    val type94Count: Int get() = arabBenfCount

    /**
     * The saved beneficiary the counts were taken for and whether an account is being added to it,
     * as the select-recipient screen keeps them across its reset of the counts (an inactive
     * beneficiary's details reply). They are not parcelled, and nothing sets them yet.
     */
    var pid: String = ""
    var isAddAccount: Boolean = false

    /**
     * Reads the thirteen ints in exactly the order writeToParcel writes them, so adding, removing
     * or reordering a field must change both.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(mgBenfCount)
        out.writeInt(aldarBenfCount)
        out.writeInt(alzamanBenfCount)
        out.writeInt(gulfBenfCount)
        out.writeInt(arabBenfCount)
        out.writeInt(oorExBenfCount)
        out.writeInt(ordWalletCount)
        out.writeInt(thunesExBenfCount)
        out.writeInt(qnbBankCount)
        out.writeInt(localBankCount)
        out.writeInt(irBenfMax)
        out.writeInt(qnbBankMax)
        out.writeInt(localBankMax)
    }

    /**
     * No file descriptors are written, so 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddedRecipientCount> {
        override fun createFromParcel(parcel: Parcel): AddedRecipientCount {
            return AddedRecipientCount(parcel)
        }

        /**
         * Slots start null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<AddedRecipientCount?> {
            return arrayOfNulls(size)
        }
    }

}
