package qa.ooredoo.omm.ui.util.spinpicker

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import qa.ooredoo.omm.R

/**
 * The view holder of an item in the [SpinPicker].
 */
internal class SpinPickerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * [TextView] displaying the item text value.
     */
    val label: TextView = view.findViewById(R.id.tv_item)

    /**
     * [ImageView] showing the item icon.
     */
    val icon: ImageView = view.findViewById(R.id.iv_item)
}
