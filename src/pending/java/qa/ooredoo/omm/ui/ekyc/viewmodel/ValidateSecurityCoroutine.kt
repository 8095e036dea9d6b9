package qa.ooredoo.omm.ui.ekyc.viewmodel

import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue

private suspend fun EkycFormViewModel.validateSecurity(
    type: CommonKeyValue,
    securityAnswer: String,
    verifyCaptcha: Boolean
): Boolean {
    // The question and answer results are stored in visaNumber and visaExpiry. A null value means
    // the field is valid.
    this.visaNumber.value = this.checkRequiredField(type.key, "SECURITY_QUESTION", R.string.txt_security_question)
    this.visaExpiry.value = this.validateField(securityAnswer, "SECURITY_ANSWER", "^([a-zA-Z0-9\\s\\-,&#]{2,80})$", R.string.txt_security_answer)
    // A false verifyCaptcha fails validation even when both fields are valid.
    return (this.visaNumber.value == null) and (this.visaExpiry.value == null) and verifyCaptcha
}
