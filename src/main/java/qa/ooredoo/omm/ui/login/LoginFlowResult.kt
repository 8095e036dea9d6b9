package qa.ooredoo.omm.ui.login

/**
 * A step of the eKYC sign-in flows, posted to the login screen's result LiveData beside the number
 * check's answer; written from LoginActivity, which reads its [result] (a [Status] name), its
 * [data] (the OTP or an EnrollResponse) and the QID and transaction id in [qid] and [transactionId].
 */
data class LoginFlowResult(
    val result: String,
    val data: Any?,
    val message: String? = null,
    val code: String? = null,
    val extra: Any? = null,
    val qid: Any? = null,
    val transactionId: Any? = null
)

/** The eKYC sign-in steps LoginActivity moves on from. */
enum class Status { RESET, EKYC_VALIDATE_MSISDN, EKYC_RESEND_OTP }

/**
 * The OTP, transaction id and QID an eKYC step hands on to its MPIN or OTP screen (LoginActivity
 * reads them from the enroll result and from the EKYC_RESEND_OTP step).
 */
data class EkycOtpResult(val otp: String?, val transactionId: String?, val qid: String?)
