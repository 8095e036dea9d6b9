/*
 * Shows a bottom-sheet dialog that lists the view model's areas for single selection. Invoking the
 * object inflates the sheet, sets its title and gives it a transparent window background. It then
 * attaches a list adapter whose click listener reports the chosen item to the activity's
 * onSelection. The dialog is stored on the activity before it is shown.
 */
package qa.ooredoo.omm.ui.ssm

import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.RecyclerTextBinding
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import selection.SelectionItemListener

class AreaSelectionSheetLambda(private val activity: SsmLocationsActivity) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val title = activity.getString(R.string.select_area)
        // If no areas value has been posted yet, an empty list is used, so the sheet still opens
        // with no rows.
        val availableItems = (activity.viewModel as SsmLocationsViewModel).areasLiveData.value ?: arrayListOf()
        val dispatcher = activity::onSelection
        // This replaces any dialog the activity held before.
        activity.dialog = BottomSheetDialog(activity)
        val binding = DataBindingUtil.inflate<RecyclerTextBinding>(
            activity.layoutInflater,
            R.layout.bottom_sheet_single_selection,
            null,
            false
        )
        activity.dialog?.setContentView(binding.root)
        activity.dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding.titleText.text = title
        val adapter = BindingListAdapter(R.layout.item_single_selection_bottom_sheet)
        adapter.itemClickListener = SelectionItemListener(activity, availableItems, adapter, dispatcher, 12)
        binding.recyclerView.adapter = adapter
        adapter.setItems(availableItems)
        activity.dialog?.show()
    }
}
