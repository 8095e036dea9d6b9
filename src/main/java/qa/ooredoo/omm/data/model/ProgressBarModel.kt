/*
 * Holds two flags, enable and isBtn, both false by default.
 */
package qa.ooredoo.omm.data.model

data class ProgressBarModel(var enable : Boolean = false, var isBtn : Boolean = false)
