/*
 * Builds and shows a dialog listing the review fragment's rewards. Its title holds their formatted
 * count, and the list below it is bound through BindingListAdapter with a divider decoration.
 */
package qa.ooredoo.omm.ui.exchangehouse

import androidx.databinding.DataBindingUtil
import com.bumptech.glide.UiBindingHelper
import app.databinding.RewardListBinding as RewardsDialogLayoutBinding
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import format.formatCount
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import app.util.RecyclerDividerDecoration

class RewardsDialogFactory(
    private val fragment: OtherExchangeHouseReviewTransfertFragment
) : () -> Unit {
    override fun invoke() {
        val binding: RewardsDialogLayoutBinding = DataBindingUtil.inflate(
            fragment.layoutInflater,
            R.layout.rewards_dialog_layout,
            null,
            false
        )
        val builder = AlertDialogBuilder(fragment.requireContext(), R.style.alertDialog)
        builder.setView(binding.root)
        val alertDialog = builder.create()

        val descStringResId = fragment.getString(R.string.txt_reward_count_title)

        // The resource text is a format pattern; its placeholder gets rewardList.size passed
        // through formatCount, so three rewards insert the formatted form of 3.
        val desc = String.format(descStringResId,fragment.rewardList.size.formatCount())

        binding.apply {
            titleView.text = desc
            // No promo type is given for the reward image.
            UiBindingHelper.setPromoTypeLogo(imgReward, null)
        }
        binding.rvRewards.apply {
            val adapter = BindingListAdapter(R.layout.item_rewards_dialog)
            this.adapter = adapter
            addItemDecoration(
                RecyclerDividerDecoration(
                    fragment.requireContext(),
                    0,
                    0
                )
            )
            // Items are supplied after the adapter and divider are attached, taken from rewardList
            // as it stands when the dialog is built.
            adapter.setItems(fragment.rewardList)
        }
        // A transparent window background lets only the inflated layout's own background show.
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        alertDialog.show()
    }
}
