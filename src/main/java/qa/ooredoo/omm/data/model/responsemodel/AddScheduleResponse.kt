package qa.ooredoo.omm.data.model.responsemodel

/**
 * billPayId and dateCreation are nullable, so callers must check them before use.
 */
data class AddScheduleResponse(

    val status: Status,
    val billPayId: String?,
    val dateCreation: String?
) {
    // The names the schedule-pay OTP step reads this reply by: its status code and message, and
    // the id of the schedule the reply created as its data.
    val resultCode: String get() = status.code
    val userMsg: String? get() = status.value
    val mPrettyErrorMsg: String? get() = status.value
    val data: Any? get() = billPayId
}
