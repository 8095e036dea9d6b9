/*
 * Serializable holder for one scan's document, optional front and back image file paths, and
 * flags, passed to the output screen as a navigation argument.
 */
package io.talbevo.sdk.scanner.domain.model

import io.talbevo.sdk.core.domain.model.Document
import java.io.Serializable

internal class Scan (
    var document: Document,
    var frontImage: String? = null,
    var backImage: String? = null,
    var allowNonPhysicalDocuments: Boolean = false,
    var disableTamperingRejection: Boolean = false,
    var configuration: String? = null
): Serializable
