/*
 * Holds twelve non-null strings immutably; dob and mobile are plain text, so nothing here checks
 * their format.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class AmlIrModelRecipientInfo(
    val beneficiaryId: String,
    val dob: String,
    val mobile: String,
    val relationship: String,
    val placeOfBirth: String,
    val nationality: String,
    val occupation:String,
    val prevOcc: String,
    val fatherName: String,
    val grandFN: String,
    val idFront : String,
    val idBack : String
){

}
