/*
 * Builds the picker's wheel: a SpinRecyclerView added to the given SpinPickerView that fills it,
 * reports spin events to it and carries the picker's item decoration.
 */
package qa.ooredoo.omm.ui.util.spinpicker

import android.content.Context
import android.view.ViewGroup

class RecyclerFactory(
    private val context: Context,
    private val spinPickerView: SpinPickerView
) : Function0<SpinRecyclerView> {
    override fun invoke(): SpinRecyclerView {
        val recycler = SpinRecyclerView(context)
        spinPickerView.addView(recycler)
        // layoutParams exist only after addView has supplied them, so these sizes must be set
        // after adding the view.
        recycler.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        recycler.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        recycler.setSpinListener(spinPickerView)
        recycler.addItemDecoration(SpinPickerItemDecoration())
        return recycler
    }
}
