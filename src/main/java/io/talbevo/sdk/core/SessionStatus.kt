/*
 * Parcels as two enum names in a fixed order, first the status code and then the error, and
 * CREATOR rebuilds it with valueOf in that same order.
 */
package io.talbevo.sdk.core

import android.os.Parcel
import android.os.Parcelable
import io.talbevo.sdk.ReadingError

/** Returned under "key_session_status" when an enrollment ends with RESULT_CANCELED. */
class SessionStatus(
    private val sessionStatusCode: SessionStatusCode,
    val error: ReadingError?
) : Parcelable {
    fun getSessionStatusCode(): SessionStatusCode = sessionStatusCode

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionStatusCode.name)
        parcel.writeString(error?.name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SessionStatus> {
        /**
         * A null error travels as a null string and comes back as null, while an unknown name
         * makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel) = SessionStatus(
            SessionStatusCode.valueOf(parcel.readString()!!), parcel.readString()?.let { ReadingError.valueOf(it) }
        )
        override fun newArray(size: Int) = arrayOfNulls<SessionStatus>(size)
    }
}
