package qa.ooredoo.omm.ui.ssm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.RecyclerTextBinding
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requestmodel.GenericSingleSelectionListItemModel
import qa.ooredoo.omm.data.model.responsemodel.SsmLocation
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener

/** A location of the locator's list (the locations response's items). */
typealias Store = SsmLocation

/** The area the user picked on [AreaSelectionSheet]: its name, id and place in the list. */
data class SelectedArea(val title: String, val id: Int, val position: Int)

/**
 * The locator's area picker: the areas of the store or SSM locator in a bottom sheet, the current
 * one marked; a tap hands the area to the locator and closes the sheet.
 */
class AreaSelectionSheet : BottomSheetDialogFragment() {

    private var areas: List<GenericSingleSelectionListItemModel> = emptyList()
    private var selectedIndex: Int = -1
    private var isTyped: Boolean = false
    private var onSelection: ((SelectedArea) -> Unit)? = null

    fun setOnSelectionCall(callback: (SelectedArea) -> Unit) {
        onSelection = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<RecyclerTextBinding>(inflater, R.layout.bottom_sheet_single_selection, container, false)
        binding.titleText.text = getString(R.string.select_area)
        val items = areas.mapIndexed { index, area -> area.copy(isSelected = index == selectedIndex) }
        val adapter = BindingListAdapter(R.layout.item_single_selection_bottom_sheet)
        binding.recyclerView.adapter = adapter
        adapter.setItems(items)
        adapter.itemClickListener = OnPositionClickListener { _, position ->
            val area = items[position]
            onSelection?.invoke(SelectedArea(area.type, area.id, position))
            dismiss()
        }
        return binding.root
    }

    companion object {
        fun newInstance(
            areas: List<GenericSingleSelectionListItemModel>?,
            selectedIndex: Int,
            isTyped: Boolean
        ) = AreaSelectionSheet().also {
            it.areas = areas ?: emptyList()
            it.selectedIndex = selectedIndex
            it.isTyped = isTyped
        }
    }
}
