package io.talbevo.sdk.core.exceptions

/** No chip reader exists for the document type. */
class ReaderNotSupportedException(message: String) : Exception(message)
