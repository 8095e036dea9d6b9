/*
 * Reacts to clicks on the detail screen, but only the stop-payment button does anything. It logs
 * an analytics click event, then opens a confirmation sheet whose listener is the fragment's
 * listenerDeleteSavedPayment.
 */
package qa.ooredoo.omm.ui.more.recurringpayments

import android.view.View
import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.PresetCallback

class PaymentDetailsStopClickHandler(private val fragment: RecurringPaymentDetailsFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The argument must be a View; a view with any other id is ignored.
        if (((p1 as View).id == R.id.mb_stop_payment)) {
            (fragment.viewModel as RecurringPaymentsViewModel).trackEvent(
                "click",
                "btn_stop_payment_click",
                fragment.getAnalyticsKey("")
            )


            // The texts are read from the fragment's resources at click time, so they follow its
            // current locale.
            val bottomSheetData = BottomSheetData(

                fragment.getString(R.string.are_you_sure),
                fragment.getString(R.string.you_won),
                fragment.getString(R.string.stop),
                fragment.getString(R.string.biometric_cancel),
                "confirm"
            )
            fragment.showConfirmSheet(
                bottomSheetData,
                fragment::listenerDeleteSavedPayment,
                PresetCallback.presetL,
                PresetCallback.presetM
            )
        }
    }
}
