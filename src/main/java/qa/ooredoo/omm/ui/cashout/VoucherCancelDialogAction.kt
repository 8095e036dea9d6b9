/*
 * Shows a confirmation bottom sheet built from string resources. Confirming calls
 * cancelVoucherInvokeApi on the fragment, while dismiss and close use the preset callbacks.
 */
package qa.ooredoo.omm.ui.cashout

import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.PresetCallback

class VoucherCancelDialogAction(private val fragment: VoucherStatusFragment) : () -> Unit {
    override fun invoke() {
        // The arguments are positional, so their order must match the BottomSheetData constructor;
        // the last one is the literal "confirm".
        val bottomSheetData = BottomSheetData(
            fragment.getString(R.string.are_you_sure),
            fragment.getString(R.string.you_won),
            fragment.getString(R.string.cancel_voucher),
            fragment.getString(R.string.dismiss),
            "confirm"
        )
        fragment.showConfirmSheet(
            bottomSheetData, fragment::cancelVoucherInvokeApi,
            PresetCallback.onDismiss, PresetCallback.onClose
        )
    }
}
