package qa.ooredoo.omm.ui.valtetec

/**
 * The sub-wallet list's selection (ValteTecListFragment.helper): the row whose switch the user
 * turned (-1 when none), the state the switch was turned to, and the action the list's next step
 * takes. The list's response handler compares the row's new status with the switch to report
 * the change, then clears the selection.
 */
class ValteTecListSelection {
    private var selectedPosition = -1
    private var checked = false
    private var action = ""

    fun getSelectedPosition(): Int = selectedPosition

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    fun isChecked(): Boolean = checked

    fun setWalletActive(value: Boolean) {
        checked = value
    }

    fun getAction(): String = action

    fun setAction(value: String) {
        action = value
    }
}
