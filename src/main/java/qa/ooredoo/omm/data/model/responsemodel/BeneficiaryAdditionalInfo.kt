/*
 * Holds one beneficiary's details as a read-only record that extends BaseAdapterItem; only
 * beneficiaryId and name are required, and every other field may be null.
 */
package qa.ooredoo.omm.data.model.responsemodel

import app.base.BaseAdapterItem

data class BeneficiaryAdditionalInfo(
    val beneficiaryId: Long,
    val name: String,
    val nationality: String?,
    val dob: String?,
    val placeOfBirth: String?,
    val occupation: String?,
    val relationship: String?,
    val mobileNumber: String?,
    val fatherName: String?,
    val grandFatherName: String?,
    val idFront: String?,
    val idBack: String?,
    val prevOccupation: String?,
): BaseAdapterItem()
