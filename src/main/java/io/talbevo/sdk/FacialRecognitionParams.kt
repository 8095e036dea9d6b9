/*
 * Carries a nonce, session id, liveness and retry flags and a facial recognition specification
 * between Android components, either as a Parcelable or through Java serialization. writeToParcel
 * and the creator form a pair: fields go out and come back in one fixed order, with the
 * specification flattened inline between the two flags.
 */
package io.talbevo.sdk

import android.os.Parcel
import android.os.Parcelable
import io.talbevo.sdk.core.specifications.FacialRecognitionSpecification
import java.io.Serializable

class FacialRecognitionParams(
    val nonce: String,
    val sessionId: String,
    val liveness: Boolean,
    val facialRecognitionSpecification: FacialRecognitionSpecification,
    val allowRetry: Boolean
) : Parcelable, Serializable {

    /**
     * Android finds this static field by name when rebuilding the object from a parcel.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FacialRecognitionParams> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<FacialRecognitionParams> {

        /**
         * Reads in exactly the order writeToParcel writes; reordering either side shifts every
         * later field, and both strings must have been written non-null.
         */
        override fun createFromParcel(parcelIn: Parcel): FacialRecognitionParams {
            return FacialRecognitionParams(
                parcelIn.readString()!!,
                parcelIn.readString()!!,
                parcelIn.readInt() != 0,
                FacialRecognitionSpecification.CREATOR.createFromParcel(parcelIn),
                parcelIn.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FacialRecognitionParams?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(nonce)
        dest.writeString(sessionId)
        dest.writeInt(if (liveness) 1 else 0)
        facialRecognitionSpecification.writeToParcel(dest, flags)
        dest.writeInt(if (allowRetry) 1 else 0)
    }
}
