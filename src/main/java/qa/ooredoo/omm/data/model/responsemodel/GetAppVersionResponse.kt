/*
 * Every property is a mutable var with a default, so an instance can be built with no arguments
 * and filled in afterwards; flags start false and strings start null.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class GetAppVersionResponse(
    var status: Status? = null,
    var osName: String? = null,
    var versionNumber:String? = null,
    var restrictAccess:Boolean = false,
    var newVersionRecommended:Boolean = false,
    var newVersionNumber: String? = null,
    var newVersionURL: String? = null,
    var bolIsNew: Boolean = false
)
