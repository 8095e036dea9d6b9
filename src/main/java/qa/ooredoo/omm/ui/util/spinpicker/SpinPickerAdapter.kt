/*
 * Inflates item_spin_picker for each row without attaching it to the parent, and wraps it in a
 * SpinPickerViewHolder that looks up its label and icon.
 */
package qa.ooredoo.omm.ui.util.spinpicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import qa.ooredoo.omm.R

/**
 * The [SpinPicker] adapter.
 */
class SpinPickerAdapter : SpinPickerBaseAdapter<Any?, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_spin_picker, parent, false)

        return SpinPickerViewHolder(view)
    }
}
