/*
 * Carries the enrollment identifier and image bytes for a face verification request, with Gson
 * field names set by the annotations. equals, hashCode and toString compare, hash and print the
 * byte arrays by content, because arrays otherwise compare by identity.
 */
package io.talbevo.sdk

import com.google.gson.annotations.SerializedName

internal class FaceVerifyInput(
    @SerializedName("enrollmentIdentifier") val enrollmentIdentifier: String,
    @SerializedName("liveImage1")
    val liveImage1: ByteArray,
    @SerializedName("auditTrailImage")
    val auditTrailImage: ByteArray?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FaceVerifyInput

        if (enrollmentIdentifier != other.enrollmentIdentifier) return false
        if (!liveImage1.contentEquals(other.liveImage1)) return false
        // Two null audit trail images count as equal, and a null image never equals a non-null
        // one.
        if (auditTrailImage != null) {
            if (other.auditTrailImage == null) return false
            if (!auditTrailImage.contentEquals(other.auditTrailImage)) return false
        } else if (other.auditTrailImage != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = enrollmentIdentifier.hashCode()
        result = 31 * result + liveImage1.contentHashCode()
        // A null audit trail image adds 0 to the hash, which matches how equals treats two nulls.
        result = 31 * result + (auditTrailImage?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "FaceVerifyInput(enrollmentIdentifier=$enrollmentIdentifier, liveImage1=${liveImage1.contentToString()}, auditTrailImage=${auditTrailImage.contentToString()})"

}
