/*
 * Holds ten non-null strings: the cash sender model's nine plus mgAmountPerYear, kept as text; the
 * two classes share no supertype.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class AmlIrModelSenderInfo(
    val fatherFN: String,
    val grandFatherFN:String,
    val placeOfBirth: String,
    val occupation: String,
    val prevOcc: String,
    val sourceOfFunds: String,
    val mgAmountPerYear: String,
    val mgUsagePur: String,
    val idFront:String,
    val idBack: String
) {

}
