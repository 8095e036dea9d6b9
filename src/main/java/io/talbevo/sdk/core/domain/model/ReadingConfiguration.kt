package io.talbevo.sdk.core.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * How a document's chip must be read: forceReading makes the chip step mandatory,
 * forceReadingIfSupported only where the device has NFC; timeoutInSeconds bounds a forced read.
 */
data class ReadingConfiguration(
    val forceReading: Boolean,
    val forceReadingIfSupported: Boolean,
    val timeoutInSeconds: Long?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (forceReading) 1 else 0)
        parcel.writeInt(if (forceReadingIfSupported) 1 else 0)
        parcel.writeValue(timeoutInSeconds)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ReadingConfiguration> {
        override fun createFromParcel(parcel: Parcel) = ReadingConfiguration(
            parcel.readInt() == 1, parcel.readInt() == 1, parcel.readValue(Long::class.java.classLoader) as Long?
        )
        override fun newArray(size: Int) = arrayOfNulls<ReadingConfiguration>(size)
    }
}
