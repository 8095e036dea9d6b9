/*
 * Identifies an attachment by id, type and name; none may be null.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class Attachment (
    var attachmentId: String,
    var type: String,
    var name: String)
