package io.talbevo.sdk.core.exceptions

/** The chip refused the access key derived from the document's MRZ data. */
class BACAuthenticationException(cause: Throwable) : Exception(cause)
