/*
 * Asks the object held in BaseBottomSheetFragment.resendTimer to start a contact request for the
 * fragment's listenerContactPicked, passing the country code from the shared top-up model.
 */
package qa.ooredoo.omm.ui.internationaltopup.fragment

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import app.topup.TopUpStateHolder

/**
 * Opens the contact picker for the selected country code.
 */
class ContactPickerLambda(
    private val fragment: InternationalTopUpEnterMobileNumberFragment
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        val media = BaseBottomSheetFragment.resendTimer
        // When resendTimer is null, the request is skipped and nothing else happens.
        if (media != null) {
            media.requestContacts(
                fragment::listenerContactPicked,
                TopUpStateHolder.ituModel.countryCode,
                true
            )
        }
    }
}
