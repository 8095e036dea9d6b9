package io.talbevo.sdk

import java.io.InputStream

/** Reads a chip file's stream to its end (the readers keep each data group's bytes for upload). */
object StreamUtils {
    @JvmStatic
    fun toByteArray(input: InputStream): ByteArray = input.readBytes()
}
