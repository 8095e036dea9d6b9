/*
 * Adapter item with a nullable type and message, fixed at construction.
 */
package app.ekyc.model

import app.base.BaseAdapterItem as ListItem

data class EmptyChildModel(
    val type: String?,
    val message: String?
): ListItem()
