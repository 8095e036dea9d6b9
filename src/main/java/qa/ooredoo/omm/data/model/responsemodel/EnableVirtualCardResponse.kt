package qa.ooredoo.omm.data.model.responsemodel

import java.io.Serializable

/**
 * Serializable for Java serialization; status alone is mutable, and cardNumber, cvv2 and expDate
 * may be null.
 */
data class EnableVirtualCardResponse(
    /*Response Status*/
    var status: Status,
    //Virtual Card details
    val vcStatus: String,
    val nickName: String,
    val amount: String,
    val idPi: String,
    val embossingName: String?,
    val availBal: Long,
    val absoluteSpentLimit: String,
    val debitedAmountForMonth: String,
    val issuedDate: String,
    val expDate: String?,
    val cvv2: String?,
    val cardNumber: String?
) : Serializable {
    /** The card screen reads the reply held by its live data through get(): the reply itself. */
    fun get(): EnableVirtualCardResponse = this

    /** [status] under the getter name the card screen calls. */
    @JvmName("statusOrNull")
    fun getStatus(): Status? = status

    /**
     * The currency of the card's details (fetchVC), whose absence hides the card screen's save button.
     * No reply of the stand-in or the first commit names it.
     */
    var Currency: String? = null
}
