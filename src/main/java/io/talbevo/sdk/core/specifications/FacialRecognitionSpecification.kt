package io.talbevo.sdk.core.specifications

import android.os.Parcel
import android.os.Parcelable

/**
 * The face step of an enrollment or face session: the lowest match level the server must find
 * between the live face and the document's photo, and how many failed attempts end the step.
 * isLookup marks a face step that follows a registry lookup instead of a document.
 */
class FacialRecognitionSpecification(
    val minimumMatchLevel: Int,
    val maxAttempts: Int,
    val isLookup: Boolean = false
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(minimumMatchLevel)
        parcel.writeInt(maxAttempts)
        parcel.writeInt(if (isLookup) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FacialRecognitionSpecification> {
        override fun createFromParcel(parcel: Parcel) =
            FacialRecognitionSpecification(parcel.readInt(), parcel.readInt(), parcel.readInt() == 1)
        override fun newArray(size: Int) = arrayOfNulls<FacialRecognitionSpecification>(size)
    }
}
