/*
 * Pairs a use-case type with its description as a serializable list item.
 */
package qa.ooredoo.omm.data.model.responsemodel

import app.base.BaseAdapterItem
import java.io.Serializable

data class TxnUseCases(
    val useCaseType: String,
    val useCaseDesc: String,
) : BaseAdapterItem(), Serializable
