/*
 * Pairs a header with its text as one adapter list item.
 */
package qa.ooredoo.omm.data.model.responsemodel

import app.base.BaseAdapterItem

data class TermsModel(
        val header: String,
        val text: String
) : BaseAdapterItem()
