/*
 * Pairs an outlet name with a numeric outlet id, either of which may be null.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class Outlet(
    val name: String?,
    val outletId: Int?
)
