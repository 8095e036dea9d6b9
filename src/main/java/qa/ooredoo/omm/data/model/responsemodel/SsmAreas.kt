/*
 * Holds one area as an integer identifier paired with its name.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class SsmAreas(
    var areaId: Int,
    var areaName: String
)
