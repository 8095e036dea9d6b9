package qa.ooredoo.omm.ui.ekyc.viewmodel

import qa.ooredoo.omm.R

// Stores the validation error of each ID field (null when valid) and reports whether all are valid.
internal fun EkycFormViewModel.validateIdFields(
    idType: String,
    idNumber: String,
    idExpiry: String
): Boolean {
    this.idTypeError.value = validateField(
        idType,
        "idType",
        "",
        R.string.txt_id_type
    )

    this.idNumberError.value = validateField(
        idNumber,
        "idNumber",
        "",
        R.string.forgot_mpin_qid_number
    )

    this.idExpiryError.value = validateField(
        idExpiry,
        "idExpiry",
        "",
        R.string.txt_id_exp_date
    )
    // True only when all three errors are null; every field is validated even after an earlier one
    // fails.
    return (this.idTypeError.value) == null && (this.idNumberError.value) == null && (this.idExpiryError.value) == null
}
