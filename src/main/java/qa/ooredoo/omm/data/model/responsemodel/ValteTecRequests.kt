package qa.ooredoo.omm.data.model.responsemodel

import app.base.BaseAdapterItem

/**
 * Unlike ValteTec, this is not Serializable and its customerId is a String; every field,
 * including attachments, is declared non-null.
 */
data class ValteTecRequests(
    val status: Status,
    val requestId: String,
    val customerId: String,
    val parentId: String,
    val customerName: String,
    val mobileNumber: String,
    val active: Boolean,
    val valteTecStatus: String,
    val created: String,
    val qidAttachmentFlag: Boolean,
    val valteTecQid: String,
    val creationDate: String,
    val swFirstName: String,
    val swMiddileName: String,
    val swLastName: String,
    val relation: String,
    val attachments: List<Attachment>
) :BaseAdapterItem()
