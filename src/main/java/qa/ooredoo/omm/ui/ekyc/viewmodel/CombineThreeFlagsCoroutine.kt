/*
 * Returns true only when all three flags are true.
 */
package qa.ooredoo.omm.ui.ekyc.viewmodel

internal fun combineThreeFlags(add1: Boolean, add2: Boolean, add3: Boolean) = add1 && add2 &&  add3
