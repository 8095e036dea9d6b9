package qa.ooredoo.omm.ui.urbanpoint.fragment

/** The extra and argument names the offer details screen hands on (the terms page, the voucher PIN screen). */
object Const {
    /** The screen a page was opened from, as the web page screen reads it (its analytics key). */
    const val ID = "navigatedFrom"
    const val TYPE = "type"
    const val OUTLET = "outlet"
}
