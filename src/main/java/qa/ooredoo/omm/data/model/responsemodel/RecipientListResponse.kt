/*
 * Carries a recipient-list reply: a status, a nullable beneficiary list, terms-and-conditions data
 * with an authentication flag, and per-channel beneficiary counts and limits.
 */
package qa.ooredoo.omm.data.model.responsemodel

import java.io.Serializable

/**
 * All count and max fields default to 0, and only thunesExBenfCount can also be null.
 */
data class RecipientListResponse(
    val status : Status,
    val beneficiaryList : MutableList<RecipientInfo>?,
    val mgTermsCondStatus : Boolean,
    val tcUrl :String, val tcDescription : String,
    val tcVersion : String,
    val benfAuthenticated : Boolean,
    val mgBenfCount : Int = 0,
    val aldarBenfCount : Int = 0,
    val alzamanBenfCount : Int = 0,
    val gulfBenfCount : Int = 0,
    val arabBenfCount : Int = 0,
    val oorExBenfCount : Int = 0,
    val thunesExBenfCount : Int? = 0,
    val ordWalletCount : Int = 0,
    val qnbBankCount : Int = 0,
    val localBankCount : Int = 0,
    val irBenfMax : Int = 0,
    val qnbBankMax : Int = 0,
    val localBankMax : Int = 0


) : Serializable
