package app.model3

import app.base.BaseAdapterItem

/**
 * Only heading and subHeading are required; isImageViewDisplay defaults to false.
 */
data class CommonReviewListHeadingSubHeading(
    val heading: String,
    val subHeading: String,
    val currency: String? = "",
    val amount: String? = "",
    val fee: String? = "",
    val validity: String? = "",
    val isImageViewDisplay: Boolean = false,
    /** A second line under the sub-heading (the Urban Point review's offer name under its brand). */
    val subText: String? = ""
) : BaseAdapterItem()
