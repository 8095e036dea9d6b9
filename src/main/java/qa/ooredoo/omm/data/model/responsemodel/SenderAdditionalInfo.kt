package qa.ooredoo.omm.data.model.responsemodel

/*
* sender additional details
* */
data class SenderAdditionalInfo(
    var name: String = "",
    var idNumber: String = "",
    var msisdn: String? = "",
    var nationality: String? = "",
    var dob: String? = "",
    var placeOfBirth: String? = "",
    var occupation: String? = "",
    var fatherFirstName: String? = "",
    var grandFatherFirstName: String? = "",
    var prevOccupation: String? = "",
    var idFront: String? = "",
    var idBack: String? = "",
    var mgGenPurposeRemittance: String? = "",
    var mgAmountPerYear: String? = "",
    var sourceOfFunds: String? = "",
)
