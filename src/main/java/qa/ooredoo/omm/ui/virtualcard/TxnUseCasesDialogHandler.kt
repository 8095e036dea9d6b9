/*
 * Opens the transaction filter sheet for the wallet fragment, but only while its view is resumed
 * and its filterList is non-null. The sheet lists copies of the fragment's use cases, so taps
 * change only the copies. UseCaseItemClickHandler and ApplyFilterAction both receive these copies
 * together with the apply button. The new adapter is also stored on the fragment as its
 * useCaseAdapter, and the apply button starts disabled.
 */
package qa.ooredoo.omm.ui.virtualcard

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import app.databinding.ButtonListBinding3
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import app.util.CommonUtils
import app.util.RecyclerDividerDecoration

internal class TxnUseCasesDialogHandler(private val fragment: VirtualCardWalletFragment) :
    Function1<Boolean?, Unit> {
    override fun invoke(isUseCaseApi: Boolean?) {
        if (fragment.viewLifecycleOwner.lifecycle
                .currentState == Lifecycle.State.RESUMED
        ) {
            if (fragment.filterList != null) {
                // Each call builds a new dialog and replaces the fragment's reference to the
                // previous one.
                fragment.filterDialog = BottomSheetDialog(fragment.requireContext())
                val dialogBinding: ButtonListBinding3 = DataBindingUtil.inflate(
                    fragment.layoutInflater,
                    R.layout.bottomsheet_txn_usecases,
                    null,
                    false
                )
                fragment.filterDialog?.setContentView(dialogBinding.root)

                // A transparent window leaves only the layout's own background visible.
                fragment.filterDialog?.window
                    ?.setBackgroundDrawableResource(android.R.color.transparent)

                val applyButton: MaterialButton = dialogBinding.btnApplyFilter

                // Copies of the use cases for the dialog to edit
                val tempList = fragment.useCases.map { useCase -> useCase.copy() }
                val recyclerView = dialogBinding.rvTxnUsecases
                val useCaseAdapter = BindingListAdapter(R.layout.item_txn_usecase)
                fragment.useCaseAdapter = useCaseAdapter
                // The item handler gets the same copies the adapter shows and the apply button, so
                // a tap can change both.
                useCaseAdapter.itemClickListener =
                    UseCaseItemClickHandler(
                        20,
                        tempList,
                        applyButton,
                        fragment,
                        false
                    )
                // The apply action is attached through the fragment's debounced click helper and
                // works on the copies, not on fragment.useCases.
                fragment.setDebouncedClickListener(
                    applyButton,
                    ApplyFilterAction(
                        fragment,
                        tempList
                    )
                )

                // The button stays disabled until the item handler changes it.
                CommonUtils.setButtonEnabledState(applyButton, false)
                recyclerView.addItemDecoration(
                    RecyclerDividerDecoration(
                        fragment.requireContext(),
                        30
                    )
                )
                recyclerView.setAdapter(fragment.useCaseAdapter)
                // The adapter shows the copies, not fragment.useCases.
                fragment.useCaseAdapter?.setItems(tempList)
                fragment.filterDialog?.show()
            }
        }
    }
}
