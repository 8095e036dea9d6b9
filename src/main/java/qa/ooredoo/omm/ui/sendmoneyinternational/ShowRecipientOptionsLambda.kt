/*
 * Chooses the next screen from the fragment's selectFragment value. In the fx_rate case it builds
 * a TransferMethodFragment from the fragment's selection, bank details and FX data, and shows it
 * through the fragment's pending transaction. In every other case it builds add-recipient options
 * from the two worldwide flags and shows them through the fragment's bottom sheet helper.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog as AppBottomSheetDialog
import java.util.Objects
import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R
import app.util.CommonUtils
import qa.ooredoo.omm.ui.base.PresetCallback

/**
 * [ShowRecipientOptionsLambda]
 *
 * Dismisses the bottom sheet, then either opens the transfer method screen
 * (FX rate flow) or shows the options for adding a new recipient.
 */
class ShowRecipientOptionsLambda(
    private val bottomSheetDialog: AppBottomSheetDialog,
    private val fragment: SelectRecipientFragment
) : (() -> Unit) {
    override fun invoke() {
        // This is a shared field on CommonUtils, cleared on both paths before anything else.
        CommonUtils.enabledFlag = false
        if (bottomSheetDialog.isShowing) {
            bottomSheetDialog.dismiss()
        }
        // Objects.equals treats a null selectFragment as not equal, so null takes the options
        // path.
        if (Objects.equals(
                fragment.selectFragment,
                "fx_rate"
            )
        ) {
            // The fragment must already hold a transaction here, or !! throws.
            var fragTransaction = fragment.fragmentTransaction!!
            val transferFragmentNew = TransferMethodFragment()

            val args = Bundle()
            args.putString("selectFragment", fragment.selectFragment)
            // Keys must match what the new fragment reads; bank details go under
            // addedRecipientCount.
            args.putParcelable("addedRecipientCount", fragment.bankDetails)
            args.putParcelable("fxSendMoneyData", fragment.fxSendMoneyData)
            transferFragmentNew.arguments = args

            // replace swaps out whatever fills fx_rate_fragment, and addToBackStack(null) lets
            // Back return to it.
            fragTransaction = fragTransaction.replace(
                R.id.fx_rate_fragment,
                transferFragmentNew
            )
            fragTransaction.addToBackStack(null)
            fragTransaction.commit()
        } else {
            var addNewRecipientOptionList = CommonUtils.buildTransferOptions(
                fragment.requireContext(),
                fragment.worldwideRestricted,
                fragment.worldwideAllowed
            )
            val assetList = BottomSheetData(
                fragment.getString(R.string.add_new_recipient),
                list = addNewRecipientOptionList
            )
            val bottomSheetHelper = fragment.bottomSheet
            // Item clicks go to the fragment's listenerOptionsListClicked, with
            // PresetCallback.INSTANCE as the last callback.
            bottomSheetHelper.showOptionsDialog(
                fragment.requireActivity(), assetList, fragment::listenerOptionsListClicked,
                PresetCallback.INSTANCE
            )
        }
    }
}
