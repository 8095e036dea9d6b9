/*
 * Groups a status and beneficiary id with a nullable list of ValidationErrors and a nullable
 * amlStatus; every property is var.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class ValidateBeneficiriesResponse(var status: Status, var beneficiaryId:String, var validationErrors:List<ValidationErrors>?, var amlStatus:String?)
