/*
 * Shows a dialog listing the fragment's grouped promotions: it inflates the rewards layout, titles
 * it with the formatted count, binds the list to a BindingListAdapter with dividers, and shows it
 * on a transparent window.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.databinding.DataBindingUtil

import com.bumptech.glide.UiBindingHelper

import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter

import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import app.util.RecyclerDividerDecoration
import app.databinding.RewardListBinding as IconListBinding
import rg.NumberFormatter

class RewardDialogShower(private val fragment: IrReviewTransfertFragment) : () -> Unit {
    override fun invoke() {
        // Inflated with no parent and attachToRoot false, since the builder takes the root view
        // itself.
        val binding = DataBindingUtil.inflate<IconListBinding>(
            fragment.layoutInflater,
            R.layout.rewards_dialog_layout,
            null,
            false
        )
        val builder = DialogBuilder(fragment.requireContext(), R.style.alertDialog)
        builder.setView(binding.root)

        val alertDialog = builder.create()
        // The group count goes through NumberFormatter before filling the title's placeholder,
        // e.g. three groups insert the formatted 3.
        binding.titleView.text = fragment.getString(R.string.txt_reward_count_title).format(
            NumberFormatter.format(fragment.groupedPromotions.size)
        )
        UiBindingHelper.setPromoTypeLogo(binding.imgReward, null)
        val adapter = BindingListAdapter(R.layout.item_rewards_dialog)
        binding.rvRewards.adapter = adapter
        binding.rvRewards.addItemDecoration(RecyclerDividerDecoration(fragment.requireContext(), 0, 0))
        adapter.setItems(fragment.groupedPromotions)

        // The transparent window background lets the layout's own background show; the window is
        // null-checked before use.
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        alertDialog.show()
    }
}
