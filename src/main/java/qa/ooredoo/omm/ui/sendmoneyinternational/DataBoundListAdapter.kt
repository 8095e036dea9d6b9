package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.databinding.ViewDataBinding

/**
 * The data-bound list's row-tap listener, as the select-recipient screen hands it to its list
 * (BindingListAdapter.onItemClickListener): the tapped row's binding, its item and its position.
 */
abstract class DataBoundListAdapter {
    fun interface OnItemClickListener {
        fun onItemClick(binding: ViewDataBinding, item: Any?, position: Int)
    }
}
