/*
 * Pairs English and Arabic heading, content, button label and banner URL with an action type and
 * action; every field is nullable.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class  AppGuide (
    val id: String?,
    val headingEn: String?,
    val contentEn: String?,
    val buttonLabelEn: String?,
    val bannerURLAr: String?,
    val headingAr: String?,
    val contentAr: String?,
    val buttonLabelAr: String?,
    val bannerURLEn: String?,
    val actionType: String?,
    val action: String?
)
