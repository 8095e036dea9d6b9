package io.talbevo.sdk.core.specifications

import android.os.Parcel
import android.os.Parcelable
import io.talbevo.sdk.core.domain.model.DocumentType

/** A registry lookup step of an enrollment: the kind of identity number looked up. */
class LookupSpecification(val documentType: DocumentType) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(documentType.name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LookupSpecification> {
        override fun createFromParcel(parcel: Parcel) = LookupSpecification(DocumentType.valueOf(parcel.readString()!!))
        override fun newArray(size: Int) = arrayOfNulls<LookupSpecification>(size)
    }
}
