/*
 * Handles a tap on a row of a bottom sheet's list by closing the sheet's dialog and passing the
 * item at that position to the listener. The constructor used sets the mode: listener before items
 * gives mode 0, which passes the item unchanged; items before listener gives mode 1, which first
 * writes the position into the item. An out-of-range position throws.
 */
package qa.ooredoo.omm.ui.base

import android.view.View
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener

class DropdownItemClickListener : OnPositionClickListener {

    val mode: Int

    val owner: BaseBottomSheetFragment<*, *>

    val items: List<Any?>

    /**
     * Takes the picked item; its parameter type is the item type of the sheet's list.
     */
    val listener: (Nothing) -> Unit

    constructor(owner: BaseBottomSheetFragment<*, *>, listener: (Nothing) -> Unit, items: List<Any?>) {
        mode = 0
        this.owner = owner
        this.listener = listener
        this.items = items
    }

    constructor(owner: BaseBottomSheetFragment<*, *>, items: List<Any?>, listener: (Nothing) -> Unit) {
        mode = 1
        this.owner = owner
        this.items = items
        this.listener = listener
    }

    override fun onPositionClick(view: View, position: Int) {

        when(mode) {

            0 -> {

                val b = owner

                b.bottomSheetDialog?.dismiss()
                val b1 = items[position]
                @Suppress("UNCHECKED_CAST")
                (listener as (Any?) -> Unit).invoke(b1)

            }

            else -> {

                val b = owner

                b.bottomSheetDialog?.dismiss()
                val item = items
                (item[position] as CommonKeyValue).selectedPosition = position
                @Suppress("UNCHECKED_CAST")
                (listener as (Any?) -> Unit).invoke(item[position])

            }

        }

    }

}
