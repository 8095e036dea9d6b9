/*
 * Holds the files read from an ID document; only dG8File may be null. toString prints every field
 * but labels the object IdData.
 */
package io.talbevo.sdk

internal data class IdData4(
    val dG1File: PersonalDataFile,
    val dG2File: ExpiryInfoFile,
    val dG3File: Dg3File,
    val dG5File: Dg5File,
    val dG6File: Dg6File,
    val dG8File: Dg8File?,
    val app2DG1File: App2Dg1File,
    val app2DG2File: App2Dg2File
) {
    override fun toString(): String =
        "IdData(dG1File=$dG1File, dG2File=$dG2File, dG3File=$dG3File, dG5File=$dG5File, dG6File=$dG6File" +
                ", dG8File=$dG8File, app2DG1File=$app2DG1File, app2DG2File=$app2DG2File)"
}
