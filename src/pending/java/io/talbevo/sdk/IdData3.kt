/*
 * Holds three chip files, of which only dG13File may be null; toString prints them under the name
 * IdData.
 */
package io.talbevo.sdk

data class IdData3(
    val dG11File: DG11File,
    val dG13File: DG13File?,
    val dG18File: DG18File
) {
    override fun toString(): String =
        "IdData(dG11File=$dG11File, dG13File=$dG13File, dG18File=$dG18File)"
}
