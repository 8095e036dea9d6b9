package app.ekyc.model

import app.base.BaseAdapterItem

/**
 * Numeric fields default to 0.0, so an unset child reads as zero for maxLimit, progress and
 * available.
 */
data class ChildItem(
    var key: String = "",
    var id: String = "",
    var enName: String = "",
    var arName: String = "",
    var maxLimit: Double = 0.0,
    var progress: Double = 0.0,
    var available: Double = 0.0,
    var progressTint: Int = 0,
    var warning: String = ""
) : BaseAdapterItem()
