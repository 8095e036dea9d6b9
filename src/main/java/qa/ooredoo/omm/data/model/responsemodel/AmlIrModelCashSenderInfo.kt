/*
 * Holds nine non-null strings in an immutable data class; equality, hashing and copy compare every
 * field.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class AmlIrModelCashSenderInfo(
    val fatherFN: String,
    val grandFatherFN:String,
    val placeOfBirth: String,
    val occupation: String,
    val prevOcc: String,
    val sourceOfFunds: String,
    val mgUsagePur: String,
    val idFront:String,
    val idBack: String
) {

}
