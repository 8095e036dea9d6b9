package qa.ooredoo.omm.ui.util.spinpicker

/**
 * Told the picker's selected index each time the list comes to rest on another row
 * (SpinRecyclerView.currentPosition).
 */
fun interface ConfirmClickAction {
    fun onClick(selectedIndex: Int)
}
