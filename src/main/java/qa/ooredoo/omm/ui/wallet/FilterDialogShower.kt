/*
 * Shows a bottom sheet where the user picks transaction use cases to filter the wallet history.
 * Selections are made on a separate list, so the fragment's applied options change only when Apply
 * is pressed. Pressing Apply swaps in that list, empties the shown transactions, resets the date
 * range and starts a new history fetch. The fragment's dialog and filterAdapter fields are
 * overwritten on each call and point at the latest sheet.
 */
package qa.ooredoo.omm.ui.wallet

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.ButtonListBinding3
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.wallet.viewmodel.WalletViewModel
import app.util.CommonUtils
import app.util.RecyclerDividerDecoration

class FilterDialogShower(private val fragment: WalletFragment) : Function1<Boolean?, Unit> {
    override fun invoke(ignored: Boolean?) {
        // Nothing is shown unless the view is resumed and the use cases have already loaded, so a
        // call made before UseCasesResponseHandler has filled useCases is silently dropped.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (fragment.useCases != null) {
                fragment.dialog = BottomSheetDialog(fragment.requireContext())
                val sheetBinding = DataBindingUtil.inflate<ButtonListBinding3>(
                    fragment.layoutInflater,
                    R.layout.bottomsheet_txn_usecases,
                    null,
                    false
                )
                fragment.dialog?.setContentView(sheetBinding.root)
                fragment.dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
                val btnApplyFilter = sheetBinding.btnApplyFilter
                // The sheet works on a new list built from copy() of each option. Toggling rows
                // changes only this list until Apply assigns it to txnUseCaseOptions, so
                // dismissing the sheet leaves the fragment's list object as it was.
                val copiedList = ArrayList<CommonKeyValue>()
                for (item in fragment.txnUseCaseOptions) {
                    copiedList.add(item.copy())
                }
                val recyclerList = sheetBinding.rvTxnUsecases
                val filterAdapter = BindingListAdapter(R.layout.item_txn_usecase)
                fragment.filterAdapter = filterAdapter
                filterAdapter.setItemClickListener(
                    object : (CommonKeyValue, View, Int) -> Unit {
                        override fun invoke(commonKeyValue: CommonKeyValue, view: View, position: Int) {
                            // Positions match because the adapter shows these copies, in the
                            // order of txnUseCaseOptions.
                            copiedList[position].isSelected = commonKeyValue.isSelected
                            fragment.filterAdapter?.notifyDataSetChanged()
                            // Apply is enabled only while at least one option is selected;
                            // clearing the last selection disables it again.
                            val anySelected = copiedList.any { it.isSelected }
                            CommonUtils.setButtonEnabledState(btnApplyFilter, anySelected)
                        }
                    }
                )
                // The steps run in order: commit the chosen options, show progress, clear the
                // items and push the empty list to the adapter so old rows vanish, then reset the
                // date range before fetching, so the first page uses the new filter and dates.
                val debouncedAction: () -> Unit = {
                    fragment.dialog?.dismiss()
                    fragment.txnUseCaseOptions = copiedList
                    val walletViewModel = fragment.viewModel as WalletViewModel
                    walletViewModel.showProgressBar(true, false)
                    fragment.items.clear()
                    fragment.transactionAdapter?.setItems(fragment.items)
                    walletViewModel.initDateRange()
                    WalletFragment.fetchTxnHistory(fragment)
                }
                BaseBottomSheetFragment.setDebouncedClick(fragment, btnApplyFilter, debouncedAction)
                // The button starts disabled, because every copied selection is shown first and
                // none has been toggled yet.
                CommonUtils.setButtonEnabledState(btnApplyFilter, false)
                recyclerList.addItemDecoration(
                    RecyclerDividerDecoration(fragment.requireContext(), 30)
                )
                recyclerList.adapter = fragment.filterAdapter
                fragment.filterAdapter?.setItems(copiedList)
                fragment.dialog?.show()
            }
        }
    }
}
