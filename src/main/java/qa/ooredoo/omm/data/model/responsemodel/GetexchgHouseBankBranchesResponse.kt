/*
 * Pairs a status with a non-null list of exchange-house branches.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class GetexchgHouseBankBranchesResponse(
        val status: Status,
        val exchgHouseBranch: List<CommonIdName>)
