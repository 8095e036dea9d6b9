package util

/** Confirm actions a bottom sheet can be given when its confirm button only closes it. */
object BottomSheetAction {
    /** Does nothing: the sheet closes on confirm and nothing else happens. */
    val NO_OP: () -> Unit = {}
}
