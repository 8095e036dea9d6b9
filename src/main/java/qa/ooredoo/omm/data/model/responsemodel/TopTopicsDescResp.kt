/*
 * Carries a topic id with nullable English and Arabic headers and contents for adapter lists.
 */
package qa.ooredoo.omm.data.model.responsemodel

import app.base.BaseAdapterItem

data class TopTopicsDescResp(
        val topicId: String,
        val topicHeaderEn: String?,
        val topicHeaderAr: String?,
        val topicContentEn: String?,
        val topicContentAr: String?) : BaseAdapterItem()
