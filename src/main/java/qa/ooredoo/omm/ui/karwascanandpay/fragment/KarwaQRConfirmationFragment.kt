/*
 * Shows the receipt for a Karwa QR payment as a bottom-sheet list, built from the paymentState of
 * the activity-scoped KarwaQRViewModel that the earlier screens in the flow also use. initViews
 * fills three rows (amount, transaction reference, trip ID) into a BindingListAdapter and attaches
 * a divider decoration. The share button runs StorageResultCallback and then dismisses the sheet,
 * and storageResultHandler saves the receipt as a screenshot of the activity.
 */
package qa.ooredoo.omm.ui.karwascanandpay.fragment

import qa.ooredoo.omm.ui.base.setDebouncedClick

import androidx.lifecycle.ViewModelProvider
import app.databinding.KarwaScanPayBinding2
import javax.inject.Inject
import app.model3.CommonConfirmationListData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.karwascanandpay.viewmodel.KarwaQRViewModel
import app.util.CommonUtils
import app.util.RecyclerDividerDecoration

class KarwaQRConfirmationFragment :
    BaseBottomSheetFragment<KarwaScanPayBinding2, KarwaQRViewModel>() {

    var adapter5: BindingListAdapter? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Rows for the list; initViews clears it before adding, so a repeat call does not duplicate
     * rows.
     */
    val items = ArrayList<CommonConfirmationListData>()
    override fun getLayoutId(): Int {
        return R.layout.fragment_karwa_qr_status
    }

    /**
     * Uses the activity's ViewModelStore, so this sheet gets the same KarwaQRViewModel instance,
     * and its paymentState, as the other Karwa QR fragments.
     */
    override fun createViewModel(): KarwaQRViewModel {
        val activity = requireActivity()
        return ViewModelProvider(
                activity.viewModelStore, viewModelFactory, activity.defaultViewModelCreationExtras
            )[KarwaQRViewModel::class.java]
    }

    override fun onResume() {
        super.onResume()
        CommonUtils.karwaQrResumed = true
    }

    override fun initViews() {
        viewModel.let {
            binding.setViewModel(it)
            adapter5 = BindingListAdapter(R.layout.item_common_confirmation)
            items.clear()
            val state = it.paymentState

            val desiredString = getString(
                    if (state.status == "Failed" || state.status == "FAILED") {
                        R.string.txt_amount
                    } else R.string.txt_amount_paid
                )
            // The figure is amountPart plus feePart turned into text and grouped; if the formatter
            // returns null the row shows "0.00".
            val f=CommonUtils.formatAmountWithGrouping((state.amountPart+state.feePart).toString())?:"0.00"
            items.add(
                CommonConfirmationListData(
                    desiredString,
                    f,
                    resources.getString(R.string.qar)
                )
            )
            items.add(
                CommonConfirmationListData(
                    getString(R.string.txt_transaction_reference), state.referenceId
                )
            )

            items.add(CommonConfirmationListData(getString(R.string.txt_trip_id), state.tripId))
            adapter5!!.setItems(items)

            binding.recyclerList.adapter = adapter5
            val itemDecoration = RecyclerDividerDecoration(requireContext())
            binding.recyclerList.addItemDecoration(itemDecoration)
            binding.llKarwaQrShare.setDebouncedClick {
                // The callback is invoked before dismiss(), while the fragment is still attached.
                StorageResultCallback(this@KarwaQRConfirmationFragment)()
                dismiss()
            }
        }
    }

    /** Storage access granted (StorageResultCallback): the receipt is saved as a screenshot. */
    fun storageResultHandler() {
        CommonUtils.takeScreenshot(requireActivity())
    }
}
