package io.talbevo.sdk.core.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A document to capture in an enrollment, as set up by [io.talbevo.sdk.core.DocumentBuilder]:
 * its type, whether its scan is reviewed, expiry and age checks (minimumAge -1 = none), upload
 * instead of camera, the help page, and how its chip is read (null = not read).
 */
data class Document(
    val documentType: DocumentType?,
    val isFrontReviewEnabled: Boolean = false,
    val isBackReviewEnabled: Boolean = false,
    val isExpiredDocumentAllowed: Boolean = false,
    val minimumAge: Int = -1,
    val isUploadEnabled: Boolean = false,
    val isHelpPageVisible: Boolean = true,
    val readingConfiguration: ReadingConfiguration? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(documentType?.name)
        parcel.writeInt(if (isFrontReviewEnabled) 1 else 0)
        parcel.writeInt(if (isBackReviewEnabled) 1 else 0)
        parcel.writeInt(if (isExpiredDocumentAllowed) 1 else 0)
        parcel.writeInt(minimumAge)
        parcel.writeInt(if (isUploadEnabled) 1 else 0)
        parcel.writeInt(if (isHelpPageVisible) 1 else 0)
        parcel.writeParcelable(readingConfiguration, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Document> {
        override fun createFromParcel(parcel: Parcel) = Document(
            parcel.readString()?.let { DocumentType.valueOf(it) },
            parcel.readInt() == 1,
            parcel.readInt() == 1,
            parcel.readInt() == 1,
            parcel.readInt(),
            parcel.readInt() == 1,
            parcel.readInt() == 1,
            parcel.readParcelable(ReadingConfiguration::class.java.classLoader)
        )
        override fun newArray(size: Int) = arrayOfNulls<Document>(size)
    }
}
