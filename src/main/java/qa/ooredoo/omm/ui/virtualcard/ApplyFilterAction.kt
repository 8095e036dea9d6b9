/*
 * Applies the filter chosen in the bottom sheet to the wallet screen. It logs the click, closes
 * the dialog and stores the chosen use cases, then reloads the mini statement.
 */
package qa.ooredoo.omm.ui.virtualcard

import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue

class ApplyFilterAction(
    private val fragment: VirtualCardWalletFragment,
    private val useCasesForBottomSheetTemp: List<CommonKeyValue>
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.checkPayeeInfo(
            "click", "btn_vc_aply_fltr_click", fragment.getAnalyticsKey("")
        )
        fragment.filterDialog?.dismiss()
        fragment.useCases = useCasesForBottomSheetTemp as ArrayList<CommonKeyValue>
        // Empty the list and push it to the adapter before refetching, so rows from the old filter
        // never stay on screen.
        fragment.txnItems.clear()
        fragment.txnAdapter?.setItems(fragment.txnItems)
        fragment.viewModel.initDateRange()
        VirtualCardWalletFragment.fetchMiniStatement(fragment)
    }
}
