/*
 * Holds one domestic worker's record as a list-adapter item that can be passed in a Parcel.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order. The
 * nullable amount and registered are each preceded by an int flag: 0 for null, 1 for present.
 * upToLimits and domesticWorker sit outside the constructor and the parcel, so a parcelled copy
 * comes back with their defaults.
 */
package qa.ooredoo.omm.data.model.responsemodel

import android.os.Parcel
import android.os.Parcelable

import app.base.BaseAdapterItem

data class DomesticWorkers (val customerId: String?,
                                val dwCustomerId: String?,
                                val dwName: String?,
                                val amount: Float?,
                                val scheduledate: String?,
                                val nextPaymentDate: String?,
                                val dwMsisdn: String?,
                                val dwIdNumber: String?,
                                val dwIdType: String?,
                                val registered: Boolean?): BaseAdapterItem(),
    Parcelable{

    class Creator : Parcelable.Creator<DomesticWorkers> {
        override fun createFromParcel(parcel: Parcel): DomesticWorkers {
            // Kotlin evaluates arguments left to right, so each flag int is read before its value,
            // matching the write order.
            return DomesticWorkers(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }
        override fun newArray(size: Int): Array<DomesticWorkers?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DomesticWorkers> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    // ---- more: the add-worker reply as the salary list reads it: the worker's salary limits and
    // the worker record the reply nests (its customer id is copied onto it). Not parcelled.
    var upToLimits: List<UpToLimit> = emptyList()
    var domesticWorker: Worker = Worker()

    class UpToLimit(val paymentCode: String?, val maxAmount: String, val dailyLimit: String)

    class Worker(var customerId: String? = null)

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(customerId)
        out.writeString(dwCustomerId)
        out.writeString(dwName)
        // An amount of 12.5 writes 1 then 12.5. A null amount writes only 0, so the reader skips
        // readFloat.
        if(amount == null) out.writeInt(0)
        else{
            out.writeInt(1)
            out.writeFloat(amount)
        }
        out.writeString(scheduledate)
        out.writeString(nextPaymentDate)
        out.writeString(dwMsisdn)
        out.writeString(dwIdNumber)
        out.writeString(dwIdType)
        // true writes 1,1; false writes 1,0; null writes a single 0.
        if(registered == null) out.writeInt(0)
        else{
            out.writeInt(1)
            out.writeInt(if(registered) 1 else 0)
        }
    }

}
