package qa.ooredoo.omm.ui.util.spinpicker

/**
 * Told by the picker's SpinRecyclerView that the row at rest in the middle changed; the picker (a
 * SpinPickerBase) then hands the selected index to its ConfirmClickAction.
 */
interface SpinPositionListener
