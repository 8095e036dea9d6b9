package io.talbevo.sdk.core.exceptions

/** Chip or active authentication of the document failed. */
class ChipValidationFailedException(message: String) : Exception(message)
