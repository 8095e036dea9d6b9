package selection

import android.view.View
import qa.ooredoo.omm.data.model.requestmodel.GenericSingleSelectionListItemModel
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener
import qa.ooredoo.omm.ui.ssm.SelectedArea

/**
 * A tap on a row of a single-selection dialog (the locator's inline area dialog,
 * AreaSelectionSheetLambda, kind 12), written from that caller: the tapped item goes to [onSelection]
 * as the picked area (its name, id and place) and the host's dialog closes.
 */
class SelectionItemListener(
    private val host: BaseActivity,
    private val items: List<GenericSingleSelectionListItemModel>,
    private val adapter: BindingListAdapter,
    private val onSelection: (SelectedArea) -> Unit,
    private val kind: Int
) : OnPositionClickListener {
    override fun onPositionClick(view: View, position: Int) {
        val item = items.getOrNull(position) ?: return
        onSelection(SelectedArea(item.type, item.id, position))
        host.dialog?.dismiss()
    }
}
