/*
 * Holds a status and a nullable, read-only list of area strings; both properties are reassignable.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class GetAreasForAddressResponse(
    var status: Status,
    var areas:List<String>?
)
