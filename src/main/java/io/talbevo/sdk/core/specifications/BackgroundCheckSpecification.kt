package io.talbevo.sdk.core.specifications

import android.os.Parcel
import android.os.Parcelable
import io.talbevo.sdk.core.domain.model.BackgroundCheckType

/**
 * A background (AML) check in an enrollment: the screening service, whether the person stays
 * monitored, and whether the consent question is skipped (a single "continue").
 */
class BackgroundCheckSpecification(
    val backgroundCheckType: BackgroundCheckType,
    val monitoringEnabled: Boolean,
    val disableConsent: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundCheckType.name)
        parcel.writeInt(if (monitoringEnabled) 1 else 0)
        parcel.writeInt(if (disableConsent) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<BackgroundCheckSpecification> {
        override fun createFromParcel(parcel: Parcel) = BackgroundCheckSpecification(
            BackgroundCheckType.valueOf(parcel.readString()!!), parcel.readInt() == 1, parcel.readInt() == 1
        )
        override fun newArray(size: Int) = arrayOfNulls<BackgroundCheckSpecification>(size)
    }
}
