/*
 * Bundles seven non-null string fields about a recipient: beneficiary ID, birth details,
 * relationship, nationality and both ID sides.
 */
package qa.ooredoo.omm.data.model.requestmodel

data class AmlEHModelRecipientInfo(
    val beneficiaryId: String,
    val dob: String,
    val relationship: String,
    val placeOfBirth: String,
    val nationality: String,
    val idFront: String,
    val idBack: String

)
