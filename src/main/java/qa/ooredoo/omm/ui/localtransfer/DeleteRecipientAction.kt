/*
 * Runs when the user asks to delete a recipient on WhoIsRecipientFragment. It logs a click event
 * for the current recipient type and hides the keyboard. It then opens a confirmation sheet whose
 * confirm action calls the fragment's listenerDeleteRecipient.
 */
package qa.ooredoo.omm.ui.localtransfer

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.PresetCallback
import app.util.CommonUtils

class DeleteRecipientAction(private val fragment: WhoIsRecipientFragment) : () -> Unit {

    override fun invoke() {

        // Only the three listed recipient types are tracked; any other value of
        // CommonUtils.recipientType skips the event.
        when (CommonUtils.recipientType) {
            "QNB_ACCOUNT" -> {
                fragment.viewModel.trackEvent("click",
                    "btn_delete_benf_click", fragment.getAnalyticsKey("QNB_ACCOUNT"))
            }
            "OTHER_BANKS" -> {
                fragment.viewModel.trackEvent("click",
                    "btn_delete_benf_click", fragment.getAnalyticsKey("OTHER_BANKS"))
            }
            "QNB_MOBILE" -> {
                fragment.viewModel.trackEvent("click",
                    "btn_delete_benf_click", fragment.getAnalyticsKey("QNB_MOBILE"))
            }
        }

        val imm: InputMethodManager =
            fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the soft keyboard through the root layout's window token before the sheet is
        // shown.
        imm.hideSoftInputFromWindow(fragment.binding.rootLayout.windowToken, 0)

        val data = BottomSheetData(fragment.getString(R.string.are_you_sure),
            fragment.getString(R.string.you_won),
            fragment.getString(R.string.delete),
            fragment.getString(R.string.biometric_cancel),
            "confirm")
        // Deletion happens only through the sheet's callback, not in this method.
        fragment.showConfirmSheet(
            data,
            fragment::listenerDeleteRecipient,
            PresetCallback.presetL,
            PresetCallback.presetM
        )
    }
}
