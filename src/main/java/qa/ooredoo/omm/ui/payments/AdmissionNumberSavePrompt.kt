/*
 * Handles the save-number button on the admission number input. It logs a click event, stores the
 * typed number as the payment's card number, then opens a confirm sheet asking whether to save it.
 * The sheet's two buttons call back into the fragment's listenerSubmit and listenerCancel.
 */
package qa.ooredoo.omm.ui.payments

import app.databinding.InputDialogBinding
import app.ekyc.model.BottomSheetData
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.PresetCallback

class AdmissionNumberSavePrompt(private val dpsAdmissionNumberFragment: DPSAdmissionNumberFragment) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        (dpsAdmissionNumberFragment.viewModel as PaymentViewModel2).logEvent(
            "click",
            "btn_payments_card_number_click",
            dpsAdmissionNumberFragment.getAnalyticsKey("")
        )
        // Trimming and then removing every space turns " 1234 5678 " into "12345678". The number
        // is stored before the sheet opens, so both sheet callbacks see the same value.
        dpsAdmissionNumberFragment.paymentData.cardNumber =
            (dpsAdmissionNumberFragment.binding as InputDialogBinding).editInput.text.toString().trim()
                .replace(" ", "")

        val data = BottomSheetData(
            title = dpsAdmissionNumberFragment.getString(R.string.want_to_save_number),
            desc = dpsAdmissionNumberFragment.getString(R.string.save_this_number),
            btnLabelSubmit = dpsAdmissionNumberFragment.getString(R.string.save_admission_number),
            btnLabelDismiss = dpsAdmissionNumberFragment.getString(R.string.no_thanks_label)
        )
        dpsAdmissionNumberFragment.showConfirmSheet(
            bottomSheetData = data,
            proceedAction = dpsAdmissionNumberFragment::listenerSubmit,
            cancelAction = dpsAdmissionNumberFragment::listenerCancel,
            resetUserDetailClicked = PresetCallback.defaultCallback
        )
    }
}
