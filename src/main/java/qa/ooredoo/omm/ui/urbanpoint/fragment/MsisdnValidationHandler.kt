/*
 * Reacts to the result of a mobile-number validation request on the mobile-number screen. The
 * progress bar is hidden first, and nothing more happens unless the fragment is resumed. A status
 * code of "0" with a registered number opens a confirmation sheet wired to the fragment's submit
 * and cancel listeners. A code of "0" with an unregistered number disables Next and shows a helper
 * message. Any other code disables Next and reports the status through the view model's API error
 * handling as a red snackbar.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import androidx.lifecycle.Lifecycle
import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.ValidateMsisdnResponse
import qa.ooredoo.omm.ui.base.PresetCallback
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel
import app.util.CommonUtils

class MsisdnValidationHandler(
    private val viewModel: UrbanPointViewModel,
    private val fragment: UpMobileNumberFragment
) : (ValidateMsisdnResponse) -> Unit {

    override fun invoke(msisdnResp: ValidateMsisdnResponse) {
        viewModel.showProgressBar(false, true)
        // Hiding the progress bar comes before this check, so the spinner is cleared even when the
        // result arrives while the screen is not resumed.
        if (fragment.lifecycle.currentState != Lifecycle.State.RESUMED) return
        when (msisdnResp.status.code) {
            "0" -> {
                // toBoolean gives true only for the text "true", ignoring case, so "false", "yes"
                // or any other value takes the false branch.
                when (msisdnResp.ommRegistered.toBoolean()) {
                    true -> {
                        if (fragment.lifecycle.currentState == Lifecycle.State.RESUMED) {
                            fragment.showConfirmSheet(
                                BottomSheetData(
                                    title = fragment.getString(R.string.txt_confirm_number),
                                    desc = fragment.getString(R.string.txt_please_make_sure_number_is_correct),
                                    btnLabelSubmit = fragment.getString(R.string.confirm_label),
                                    btnLabelDismiss = fragment.getString(R.string.dismiss),
                                ),
                                fragment::listenerSubmit,
                                fragment::listenerCancel,
                                PresetCallback.DEFAULT
                            )
                        }
                    }

                    false -> {
                        CommonUtils.setButtonEnabledState(fragment.binding.btnNext, false)
                        fragment.binding.helperText.text =
                            fragment.getString(R.string.txt_you_are_gifting_non_ooredoo)
                    }
                }
            }

            else -> {
                CommonUtils.setButtonEnabledState(fragment.binding.btnNext, false)
                viewModel.handleApiError(
                    ApiErrorModel(
                        message = msisdnResp.status.value,
                        code    = msisdnResp.status.code,
                        snackbarType    = SnackbarType.RED_BAR,
                    )
                )
            }
        }
    }
}
