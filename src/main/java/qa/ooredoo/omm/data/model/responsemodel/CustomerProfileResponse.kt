/*
 * Makes the profile response Parcelable: writeToParcel stores the status as a Serializable, then a
 * presence flag and the user, and Creator reads them back in that same order.
 */
package qa.ooredoo.omm.data.model.responsemodel

import android.os.Parcel
import android.os.Parcelable

data class CustomerProfileResponse(
    val status: Status,
    val user: User?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(status)
        // A leading flag marks whether a user follows
        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CustomerProfileResponse> {
        /**
         * A flag of 0 yields a null user; any other value hands the rest of the parcel to
         * User.CREATOR.
         */
        override fun createFromParcel(parcel: Parcel): CustomerProfileResponse {
            return CustomerProfileResponse(
                parcel.readSerializable() as Status,
                if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CustomerProfileResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerProfileResponse> = Creator()
    }
}
