/*
 * Builds and shows the domestic-worker filter bottom sheet on the history screen. The sheet is a
 * dialog with a transparent background, a layout direction that follows the app language, a
 * radio-style worker list and an action button. The current selection is copied to selectedDwTemp
 * before the sheet opens. AddBenfOtpResponseHandler commits that pending copy when the action
 * button is tapped.
 */
package qa.ooredoo.omm.ui.paysalary

import android.view.View
import qa.ooredoo.omm.ui.base.setDebouncedClick

import androidx.databinding.DataBindingUtil
import app.databinding.ButtonRecyclerBinding
import app.util.CommonUtils
import app.util.RecyclerDividerDecoration
import com.google.android.material.bottomsheet.BottomSheetDialog
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.internationalpayments.fragment.DispatchingListener

internal class ExchangeRateObserver(
    private val fragment: PaySalaryHistoryFragment
) : Function0<Unit> {
    override fun invoke() {
        // The dialog is stored in the fragment's historyAdapter field, and a new one replaces it
        // on every call.
        fragment.historyAdapter = BottomSheetDialog(fragment.requireContext())
        val binding = DataBindingUtil.inflate<ButtonRecyclerBinding>(
            fragment.layoutInflater,
            R.layout.bottomsheet_domestic_workers_filter,
            null,
            false
        )

        fragment.historyAdapter!!.setContentView(binding.root)
        fragment.historyAdapter!!.window!!.setBackgroundDrawableResource(
            android.R.color.transparent
        )

        // In Arabic the dialog's decor view is right-to-left; in every other language it is
        // left-to-right.
        if (CommonUtils.isArabic) fragment.historyAdapter!!.window!!.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        else fragment.historyAdapter!!.window!!.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR

        fragment.selectedDwTemp = fragment.selectedDw

        if (fragment.historyAdapter != null) {
            binding.itemList.addItemDecoration(
                RecyclerDividerDecoration(
                    fragment.requireContext(),
                    30
                )
            )
            fragment.salaryAdapter = BindingListAdapter(R.layout.item_domestic_worker_radio_bottomsheet).apply {
                itemClickListener = DispatchingListener(
                    6, fragment
                )
            }
            fragment.setDebouncedClick(binding.actionButton, AddBenfOtpResponseHandler(fragment))
            binding.itemList.setAdapter(fragment.salaryAdapter)
            // The sheet lists fragment.workerItems, not the salary history entries.
            fragment.salaryAdapter!!.setItems(fragment.workerItems)
        }
        fragment.historyAdapter?.show()
    }
}
