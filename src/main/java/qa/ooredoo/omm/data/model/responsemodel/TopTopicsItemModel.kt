/*
 * Carries a topic id with nullable English and Arabic headers only.
 */
package qa.ooredoo.omm.data.model.responsemodel

import app.base.BaseAdapterItem

data class TopTopicsItemModel(val topicId: String, val topicHeaderEn: String?, val topicHeaderAr: String?) : BaseAdapterItem()
