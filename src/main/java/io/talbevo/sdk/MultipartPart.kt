package io.talbevo.sdk

/** One file part of a multipart upload: form name, file name, content type and the bytes. */
open class MultipartPart(
    val name: String,
    val filename: String,
    val contentType: String,
    val bytes: ByteArray
)

/** A file part under the names the scan, lookup and chip-upload callers give it: form key, file
 *  name, MIME type and the file's bytes. */
class CardField(key: String, fileName: String, mimeType: String, file: ByteArray) :
    MultipartPart(key, fileName, mimeType, file)
