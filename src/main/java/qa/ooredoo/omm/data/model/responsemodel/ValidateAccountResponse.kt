/*
 * Holds a status, a mutable beneficiary name and an optional filedsList of Fields.
 */
package qa.ooredoo.omm.data.model.responsemodel

import java.util.ArrayList

data class ValidateAccountResponse(val status: Status, var beneficiaryName: String, val filedsList:ArrayList<Fields>?)
