/*
 * Opens the option bottom sheet for the field at index, marking it selected, showing its English
 * label and building a new option list from the fragment's current list and selected option.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListContentBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class FieldPickerSheetAction(private val fragment: IRWhoIsRecipientFragmentNew, private val index: Int, private val binding: ListContentBinding, private val recyclerView: RecyclerView, private val bottomSheet: BottomSheetDialog) : () -> Unit {
    override fun invoke() {
        fragment.pendingIndex = -1
        fragment.selectedIndex = index
        // pendingIndex and selectedIndex are already written here, so an index outside fieldList
        // throws after those writes and the sheet is not shown.
        binding.emptyView.text = fragment.fieldList[index].mgfield.fieldLabelEng
        fragment.optionAdapter = OptionSheetAdapter(fragment.requireContext(), fragment.list, fragment.selectedOption)
        recyclerView.adapter = fragment.optionAdapter
        fragment.optionAdapter.notifyDataSetChanged()
        bottomSheet.show()
    }
}
