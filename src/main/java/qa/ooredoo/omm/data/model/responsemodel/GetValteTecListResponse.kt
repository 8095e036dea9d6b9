/*
 * Pairs a required status with a nullable, mutable list of ValteTec entries.
 */
package qa.ooredoo.omm.data.model.responsemodel

class GetValteTecListResponse (
        val status: Status,
        val subWalletsList: ArrayList<ValteTec>?

)
