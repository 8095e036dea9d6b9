package io.talbevo.sdk

import android.os.Parcel
import android.os.Parcelable
import io.talbevo.sdk.core.specifications.FacialRecognitionSpecification

/**
 * A face session on its own (no document): the session the server opened, its access token and
 * nonce, the face specification, and whether the session's result is fetched when it ends.
 */
class FaceSessionParams(
    val token: String,
    val nonce: String,
    val sessionId: String,
    val specification: FacialRecognitionSpecification,
    val fetchResult: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(nonce)
        parcel.writeString(sessionId)
        specification.writeToParcel(parcel, flags)
        parcel.writeInt(if (fetchResult) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FaceSessionParams> {
        override fun createFromParcel(parcel: Parcel) = FaceSessionParams(
            parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
            FacialRecognitionSpecification.CREATOR.createFromParcel(parcel), parcel.readInt() == 1
        )
        override fun newArray(size: Int) = arrayOfNulls<FaceSessionParams>(size)
    }
}
