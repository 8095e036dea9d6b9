package qa.ooredoo.omm.data.model.responsemodel

import java.io.Serializable

/**
 * The card's statement reply, which the card screen hands on whole (as a Serializable) to the statement
 * overview. No request of the app asks for it yet.
 */
data class GetCardStatementsUseCasesResponse(
    val status: Status
) : Serializable {
    /** The card screen reads the reply held by its live data through get(): the reply itself. */
    fun get(): GetCardStatementsUseCasesResponse = this
}
