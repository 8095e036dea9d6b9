package qa.ooredoo.omm.ui.urbanpoint.fragment

/** The extra and argument names the offer details screen hands on (the terms page, the voucher PIN screen). */
object Const {
    const val ID = "id"
    const val TYPE = "type"
    const val OUTLET = "outlet"
}
