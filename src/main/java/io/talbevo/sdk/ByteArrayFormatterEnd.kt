package io.talbevo.sdk

/** Ends a card file's description: the bytes as a list, then the closing character. */
object ByteArrayFormatterEnd {
    @JvmStatic
    fun format(bytes: ByteArray?, sb: StringBuilder, end: Char): String =
        sb.append(bytes.contentToString()).append(end).toString()
}
