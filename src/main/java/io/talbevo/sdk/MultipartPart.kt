package io.talbevo.sdk

/** One file part of a multipart upload: form name, file name, content type and the bytes. */
class MultipartPart(
    val name: String,
    val filename: String,
    val contentType: String,
    val bytes: ByteArray
)
