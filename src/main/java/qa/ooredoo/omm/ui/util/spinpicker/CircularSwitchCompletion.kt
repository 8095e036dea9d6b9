package qa.ooredoo.omm.ui.util.spinpicker

/**
 * Runs once the wheel has come back to the row it showed before circular was switched: the
 * selection is taken again from the row now in the middle.
 */
class CircularSwitchCompletion(private val picker: SpinPickerBase) : () -> Unit {
    override fun invoke() {
        picker.getRecyclerView().syncCurrentPosition()
    }
}
