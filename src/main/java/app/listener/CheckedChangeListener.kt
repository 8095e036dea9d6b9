/*
 * Routes a checkbox or switch toggle to one of several screens, chosen by the integer tag given at
 * construction, and copies the new checked state into that screen's state. The target is cast to
 * the screen type the tag selects, so a tag that does not match the target throws
 * ClassCastException on the first toggle. Any tag other than 1 to 5 falls through to the
 * purchased-offer screen.
 */
package app.listener

import android.widget.CompoundButton
import app.util.CommonUtils
import qa.ooredoo.omm.ui.ekyc.fragment.EKYCEmpReviewFragment
import qa.ooredoo.omm.ui.ekyc.fragment.EKYCVideoVerificationFragment
import qa.ooredoo.omm.ui.exchangehouse.OtherExchangeHouseRecipientInformationFragment
import qa.ooredoo.omm.ui.sendmoneyinternational.IRWhoIsRecipientFragmentNew
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPBuyOfferDetailFragment
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPPurchasedOfferDetailFragment

class CheckedChangeListener(
    val tag: Int,
    val target: Any
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (tag) {

            // Tag 1 stores consent in the form view model, which must be an EkycFormViewModel or
            // the cast fails.
            1 -> {
                with(target as EKYCEmpReviewFragment) {
                    (viewModel as qa.ooredoo.omm.ui.ekyc.viewmodel.EkycFormViewModel).consentChecked.value = isChecked
                }
            }

            2 -> {
                with(target as EKYCVideoVerificationFragment) {
                    CommonUtils.setButtonEnabledState(binding.actionButton, isChecked)
                }
            }

            3 -> {
                with(target as OtherExchangeHouseRecipientInformationFragment) {
                    termsAccepted = isChecked
                    updateTermsState(isChecked)
                }
            }

            // this.isChecked is the screen's own property, while the bare isChecked is the
            // listener parameter, so the screen holds the new state before refreshState runs.
            4 -> {
                with(target as IRWhoIsRecipientFragmentNew) {
                    this.isChecked = isChecked
                    this.refreshState()
                }
            }

            5 -> {
                (target as UPBuyOfferDetailFragment)
                    .viewModel.buttonEnabled.setValue(isChecked)
            }

            else -> {
                // Both the view model and the screen get the new state before updateUseOfferButton
                // runs, so that call sees the current value.
                with(target as UPPurchasedOfferDetailFragment) {
                    viewModel.buttonEnabled.setValue(isChecked)
                    termsAccepted = isChecked
                    updateUseOfferButton()
                }
            }
        }
    }
}
