/*
 * Carries the reply that starts eKYC: the status is non-null, and every other field is nullable,
 * so readers must null-check each one, minFaceMatchLevel included.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class EKYCInitiateEKycResponse(

    val status: Status,

    val spare1: String?,

    val spare2: String?,

    val spare3: String?,

    val spare4: String?,

    val spare5: String?,

    val enrollmentId: String?,

    val accessToken: String?,

    val nonce: String?,

    val faceSessionId: String?,

    val ekycCategory: String?,

    val minFaceMatchLevel: Int?

)
