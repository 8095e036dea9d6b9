/*
 * Carries the live face image and an optional audit-trail image as Gson-serialized fields. It
 * overrides equality, hashing and string form so that the arrays are compared, hashed and printed
 * by content rather than by reference.
 */
package io.talbevo.sdk

import com.google.gson.annotations.SerializedName

data class FaceValidateRequest(
    @SerializedName("liveImage1")
    val liveImage1: ByteArray,
    @SerializedName("auditTrailImage")
    val auditTrailImage: ByteArray?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FaceValidateRequest

        if (!liveImage1.contentEquals(other.liveImage1)) return false
        // A null auditTrailImage equals only a null one, and a non-null one needs byte-for-byte
        // equal content in other.
        if (auditTrailImage != null) {
            return auditTrailImage.contentEquals(other.auditTrailImage)
        }

        return other.auditTrailImage == null
    }

    override fun hashCode(): Int {
        var result = liveImage1.contentHashCode()
        // A null audit image contributes 0, which keeps hashCode consistent with equals for
        // requests without one.
        result = 31 * result + (auditTrailImage?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FaceValidateRequest(liveImage1=${liveImage1.contentToString()}, auditTrailImage=${auditTrailImage?.contentToString()})"
    }
}
