/*
 * Pairs a file type code with its description as an immutable value.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class IndividualFileTypeHolder(val fileType: String, val fileDesc: String)
