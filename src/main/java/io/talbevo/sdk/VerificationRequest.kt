/*
 * Carries a verification session's settings between Android components as a Parcelable, and is
 * also Serializable. writeToParcel flattens the fields in declaration order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so adding, removing or
 * reordering a field means changing both sides together. The document list is prefixed by its
 * size, booleans are written as 1 or 0, and each nullable specification is preceded by a 0 or 1
 * presence flag.
 */
package io.talbevo.sdk

import android.os.Parcel
import android.os.Parcelable
import io.talbevo.sdk.core.domain.model.Document
import io.talbevo.sdk.core.specifications.BackgroundCheckSpecification
import io.talbevo.sdk.core.specifications.FacialRecognitionSpecification
import io.talbevo.sdk.core.specifications.LookupSpecification
import java.io.Serializable

class VerificationRequest(
    val documentList: ArrayList<Document>,
    val authorizationToken: String,
    val nonce: String,
    val useFace: Boolean,
    val facialRecognitionSpec: FacialRecognitionSpecification?,
    val backgroundCheckSpec: BackgroundCheckSpecification?,
    val lookupSpec: LookupSpecification?,
    val sessionId: String,
    val userIdentifier: String,
    val skipConfirmation: Boolean,
    val allowManualEntry: Boolean,
    val debugMode: Boolean
) : Parcelable, Serializable {
    /**
     * Returning 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count comes first so the reader knows how many Document records follow; two
        // documents give 2, then each document's own fields.
        out.writeInt(documentList.size)
        for (document in documentList) {
            document.writeToParcel(out, flags)
        }
        out.writeString(authorizationToken)
        out.writeString(nonce)
        out.writeInt(if (useFace) 1 else 0)
        // An absent spec writes only the 0 flag; a present one writes 1 followed by its own
        // fields, which the reader parses with that spec's CREATOR.
        if (facialRecognitionSpec == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            facialRecognitionSpec.writeToParcel(out, flags)
        }
        if (backgroundCheckSpec == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            backgroundCheckSpec.writeToParcel(out, flags)
        }
        if (lookupSpec == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            lookupSpec.writeToParcel(out, flags)
        }
        out.writeString(sessionId)
        out.writeString(userIdentifier)
        out.writeInt(if (skipConfirmation) 1 else 0)
        out.writeInt(if (allowManualEntry) 1 else 0)
        out.writeInt(if (debugMode) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<VerificationRequest> {
        override fun createFromParcel(parcel: Parcel): VerificationRequest {
            val size = parcel.readInt()
            val documentList = ArrayList<Document>(size)
            for (i in 0 until size) {
                documentList.add(Document.CREATOR.createFromParcel(parcel))
            }
            return VerificationRequest(
                documentList,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else FacialRecognitionSpecification.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else BackgroundCheckSpecification.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) LookupSpecification.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<VerificationRequest?> {
            return arrayOfNulls(size)
        }
    }
}
