/*
 * Returns true only when all four flags are true.
 */
package qa.ooredoo.omm.ui.ekyc.viewmodel

internal fun combineFourFlags(
    add1: Boolean,
    add2: Boolean,
    add3: Boolean,
    add4: Boolean
) = add1 && add2 && add3 && add4
