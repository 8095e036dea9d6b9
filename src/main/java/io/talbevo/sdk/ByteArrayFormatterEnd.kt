package io.talbevo.sdk

import app.response.ResponseUtils

/** Ends a card file's description: the bytes as a list, then the closing character. */
object ByteArrayFormatterEnd {
    @JvmStatic
    fun format(bytes: ByteArray?, sb: StringBuilder, end: Char): String =
        ResponseUtils.appendAndBuild(sb, bytes.contentToString(), end)
}
