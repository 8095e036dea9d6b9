package qa.ooredoo.omm.ui.ekyc.viewmodel

import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue

internal suspend fun EkycFormViewModel.validateSecurity(
    type: CommonKeyValue,
    securityAnswer: String,
    verifyCaptcha: Boolean
): Boolean {
    // The question and answer results are stored in securityQuestionError and securityAnswerError. A null value means
    // the field is valid.
    this.securityQuestionError.value = this.checkRequiredField(type.key, "SECURITY_QUESTION", R.string.txt_security_question)
    this.securityAnswerError.value = this.validateField(securityAnswer, "SECURITY_ANSWER", "^([a-zA-Z0-9\\s\\-,&#]{2,80})$", R.string.txt_security_answer)
    // A false verifyCaptcha fails validation even when both fields are valid.
    return (this.securityQuestionError.value == null) and (this.securityAnswerError.value == null) and verifyCaptcha
}
