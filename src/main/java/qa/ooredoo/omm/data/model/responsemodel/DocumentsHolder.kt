/*
 * Serializable record of one document: file type, file and PDF names, title, and two base64
 * strings.
 */
package qa.ooredoo.omm.data.model.responsemodel

import java.io.Serializable

data class DocumentsHolder(
    val fileType: String,
    var fileName: String,
    var base64: String,
    var tempBase64: String,
    var documentType: String,
    var pdfName: String,
    var documentTitle: String = ""
) : Serializable
