package qa.ooredoo.omm.ui.virtualcard

import android.view.View
import com.google.android.material.button.MaterialButton
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener
import app.util.CommonUtils

/**
 * A row tap in the card sheet's use-case filter (kind 20 of the merged row listeners): the sheet
 * shows the copies in [useCases], so the row's check box has selected or unselected the tapped copy;
 * it is redrawn, and Apply is enabled while at least one copy is selected. The copies reach the
 * card screen only when Apply is pressed (ApplyFilterAction).
 */
class UseCaseItemClickHandler(
    private val kind: Int,
    private val useCases: List<CommonKeyValue>,
    private val applyButton: MaterialButton,
    private val fragment: VirtualCardWalletFragment,
    private val isUseCaseApi: Boolean
) : OnPositionClickListener {
    override fun onPositionClick(view: View, position: Int) {
        useCases.getOrNull(position) ?: return
        fragment.useCaseAdapter?.notifyItemChanged(position)
        CommonUtils.setButtonEnabledState(applyButton, useCases.any { it.isSelected })
    }
}
