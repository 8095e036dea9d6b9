package qa.ooredoo.omm.ui.virtualcard

import android.view.View
import com.google.android.material.button.MaterialButton
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener
import app.util.CommonUtils

/**
 * A row tap in the card sheet's use-case filter (kind 20 of the merged row listeners): the tapped
 * use case's copy in [useCases] is selected or unselected, and Apply is enabled while at least one
 * copy is selected. The copies reach the sheet only when Apply is pressed (ApplyFilterAction).
 */
class UseCaseItemClickHandler(
    private val kind: Int,
    private val useCases: List<CommonKeyValue>,
    private val applyButton: MaterialButton,
    private val fragment: VirtualCardWalletFragment,
    private val isUseCaseApi: Boolean
) : OnPositionClickListener {
    override fun onPositionClick(view: View, position: Int) {
        val useCase = useCases.getOrNull(position) ?: return
        useCase.isSelected = !useCase.isSelected
        fragment.useCaseAdapter?.notifyItemChanged(position)
        CommonUtils.setButtonEnabledState(applyButton, useCases.any { it.isSelected })
    }
}
