package qa.ooredoo.omm.data.model.responsemodel

/**
 * status is non-null and mutable; copy() shares the same Status instance. isOTPRequired is "yes"
 * when the step the reply answers (an enrolment OTP request) must go on through the biometric prompt.
 */
data class CommonResponse(var status: Status, val isOTPRequired: String? = null) {
    // The names the schedule-pay OTP step reads this reply by: its status code and message (an
    // error message only when the status is not success, "0"). The reply carries no data object.
    val resultCode: String get() = status.code
    val userMsg: String? get() = status.value
    val mPrettyErrorMsg: String? get() = status.value.takeIf { status.code != "0" }
    val data: Any? get() = null
}
