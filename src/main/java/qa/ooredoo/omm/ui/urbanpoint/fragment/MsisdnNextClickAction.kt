/*
 * Handles the Next tap on the mobile-number screen. It logs a click event and stores the typed
 * number on the fragment. It then asks the view model to validate the number, or disables the
 * button and shows a hint.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import rg.CryptoUtils
import qa.ooredoo.omm.R
import app.util.CommonUtils

class MsisdnNextClickAction(
    private val fragment: UpMobileNumberFragment
) : Function0<Unit> {

    override fun invoke() {
        with(fragment) {
            viewModel.trackAction(
                category = "click",
                screenName = "btn_urban_points_msisdn_click",
                id = getAnalyticsKey("")
            )
            enteredNumber = binding.inputField.text.toString()
            // Only a number that passes this check reaches the view model.
            val isValidMsisdn = CryptoUtils.validateByType(enteredNumber, "msisdn")
            if (isValidMsisdn){
                viewModel.validateMsisdn(
                    enteredNumber,
                )
            } else {
                CommonUtils.setButtonEnabledState(binding.btnNext, false)
                binding.helperText.text = getString(R.string.enter_valid_mob_no)
            }
        }
    }
}
