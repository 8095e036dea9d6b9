package app.model3

import app.base.BaseAdapterItem

/**
 * Only heading and subHeading are required; isImageViewDisplay defaults to false.
 */
data class CommonReviewListHeadingSubHeading(
    @JvmField val heading: String,
    @JvmField val subHeading: String,
    @JvmField val currency: String? = "",
    @JvmField val amount: String? = "",
    @JvmField val fee: String? = "",
    @JvmField val validity: String? = "",
    @JvmField val isImageViewDisplay: Boolean = false,
    /** A second line under the sub-heading (the Urban Point review's offer name under its brand). */
    @JvmField val subText: String? = ""
) : BaseAdapterItem()
