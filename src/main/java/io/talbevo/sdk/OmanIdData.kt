/*
 * Groups an Oman ID's parsed data group files; the last three may be null.
 */
package io.talbevo.sdk

internal data class OmanIdData(
    val dG1File: IdDetailsFile,
    val dG2File: PhotoFile,
    val dG4File: DataGroup4File,
    val dG6File: Dg6File2,
    val dG10File: DataGroup10File?,
    val dG11File: DataGroup11File?,
    val dG13File: DataGroup13File?
)
