/*
 * Shows a confirmation bottom sheet built from string resources for an enroll response. The
 * proceed button runs TouchIdEnrollAction with the response's spare1 MSISDN, and the dismiss
 * button runs TouchIdCancelAction; both actions receive the same dialog.
 */
package qa.ooredoo.omm.ui.login

import androidx.databinding.DataBindingUtil
import app.ekyc.model.BottomSheetData
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.PaymentFormBinding
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.EnrollResponse

class DeenrollBottomSheetHandler(private val activity: SetTouchIdLoginActivity) : Function1<EnrollResponse, Unit> {
    override fun invoke(it: EnrollResponse) {
        // A missing spare1 becomes an empty MSISDN rather than failing.
        val msisdn = it.spare1 ?: ""
        val bottomSheetData = BottomSheetData(
            "",
            activity.getString(R.string.txt_you_want_to_deenroll),
            activity.getString(R.string.txt_yes_sure),
            activity.getString(R.string.no_thanks_label),
            "proceed"
        )

        val bottomSheet = BottomSheetDialog(activity)

        val binding = DataBindingUtil.inflate<PaymentFormBinding>(
            activity.getLayoutInflater(), R.layout.bottomsheet_proceed, null, false
        )
        // 3 is the binding variable id of the sheet data
        binding.setVariable(3, bottomSheetData)
        bottomSheet.setContentView(binding.root)
        val window = bottomSheet.window
        // Clearing the window background leaves only the inflated layout visible behind the sheet
        // content.
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }

        val proceedbtn = binding.btnProceed
        val dismissbtn = binding.btnDismiss


        // Both buttons pass 2000L to the debounced listener, and the dialog is shown only after
        // both are wired.
        activity.setDebouncedClickListener(proceedbtn, 2000L, TouchIdEnrollAction(bottomSheet, activity, msisdn))
        activity.setDebouncedClickListener(dismissbtn, 2000L, TouchIdCancelAction(bottomSheet, activity))
        bottomSheet.show()
    }
}
