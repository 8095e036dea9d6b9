/*
 * Immutable category record with an ID, optional English and Arabic texts and a default topic.
 */
package qa.ooredoo.omm.data.model.responsemodel

import app.base.BaseAdapterItem

data class CategoriesItemModel(
    val categoryId:String,
    val categoryTextEn:String?,
    val categoryTextAr:String?,
    val defaultTopicId:String?
):BaseAdapterItem()
