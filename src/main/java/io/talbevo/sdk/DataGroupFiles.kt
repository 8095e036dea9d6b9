package io.talbevo.sdk

/*
 * The Omani ID's groups 4, 10, 11 and 13 (OmanIdData): no file gives their layout, so they hold the
 * bytes read from the card, which the reader uploads as they are.
 */
class DataGroup4File(val encoded: ByteArray)

class DataGroup10File(val encoded: ByteArray)

class DataGroup11File(val encoded: ByteArray)

class DataGroup13File(val encoded: ByteArray)
