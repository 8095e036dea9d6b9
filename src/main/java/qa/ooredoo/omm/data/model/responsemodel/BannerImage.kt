/*
 * Holds a banner's id, name and six spare string values, all non-null and reassignable.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class BannerImage(
    var id: String,
    var name: String,
    var spareValue: String,
    var spareValue1: String,
    var spareValue2: String,
    var spareValue3: String,
    var spareValue4: String,
    var spareValue5: String
)
