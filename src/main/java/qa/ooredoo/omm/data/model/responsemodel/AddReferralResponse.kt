/*
 * Add-referral reply holding only a status; it implements Java Serializable.
 */
package qa.ooredoo.omm.data.model.responsemodel

import java.io.Serializable

data class AddReferralResponse(

    val status: Status

) : Serializable
