/*
 * Builds and shows a bottom sheet asking the user to confirm de-enrolling, once invoked with an
 * EnrollResponse. It inflates the proceed layout, binds the sheet texts, and blocks dismissal by
 * outside touch. The yes button gets a dismiss-and-retry action that carries the response's spare1
 * value, and the no button gets a dismiss-and-finish action.
 */
package qa.ooredoo.omm.ui.more.enrollbiometric

import androidx.databinding.DataBindingUtil
import app.databinding.PaymentFormBinding
import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.EnrollResponse
import qa.ooredoo.omm.ui.base.BackKeyListener
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Handles showing the de-enroll confirmation bottom sheet,
 * with a proceed and a dismiss action.
 */
class DeEnrollConfirmSheetHandler(
    private val fragment: EnrollOTPFragment
) : (EnrollResponse) -> Unit {
    override operator fun invoke(result: EnrollResponse) {
        // Throws if spare1 is null, before any dialog is created.
        val otpText = result.spare1!!
        val description = fragment.getString(R.string.txt_you_want_to_deenroll)
        val positiveButton = fragment.getString(R.string.txt_yes_sure)
        val negativeButton = fragment.getString(R.string.no_thanks_label)

        val sheetData = BottomSheetData(
            "", description, positiveButton, negativeButton,
            "proceed", cancelOnTouchOutside = false
        )

        val dialog = BottomSheetDialog(fragment.requireContext())
        val proceedBinding = DataBindingUtil.inflate<PaymentFormBinding>(
            fragment.layoutInflater, R.layout.bottomsheet_proceed, null, false
        )
        proceedBinding.setVariable(3, sheetData)

        dialog.setContentView(proceedBinding.root)
        // A transparent window background lets the inflated layout's own background show.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCanceledOnTouchOutside(sheetData.cancelOnTouchOutside)

        // The sheet data is built with cancelOnTouchOutside false, so this branch always runs
        // here.
        if (!sheetData.cancelOnTouchOutside) {
            dialog.setOnKeyListener(BackKeyListener(4))
        }

        val yesButton = proceedBinding.btnProceed
        val noButton = proceedBinding.btnDismiss

        // Running inside with(fragment) brings the fragment's setDebouncedClickListener into scope
        // for both buttons.
        with(fragment) {
            yesButton.setDebouncedClickListener(DismissAndRetryAction(dialog, fragment, otpText))
            noButton.setDebouncedClickListener(DismissAndFinishAction(dialog, fragment))
        }

        dialog.show()
    }
}
