package qa.ooredoo.omm.data.model.responsemodel

/**
 * status is non-null and mutable; copy() shares the same Status instance. isOTPRequired is "yes"
 * when the step the reply answers (an enrolment OTP request) must go on through the biometric prompt.
 */
data class CommonResponse(var status: Status, val isOTPRequired: String? = null)
