/*
 * Fills the country field (actDestinationCountry inside tilCountryOfOrigin) from a key-value list
 * response and decides whether it becomes a locked display, a dropdown or free text. The list is
 * copied into fragment.recipientData. The choice depends on whether the list has entries, on the
 * placeOfBirth already held in SharedState.beneficiaryData, and on its piType. After a non-null
 * list it may request the "RELATION_TO_RECEIVER" purpose list, while a null list is reported as an
 * error instead.
 */
package qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock

import android.text.Editable
import androidx.core.content.res.ResourcesCompat
import app.ekyc.model.CommonKeyValue2
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.GetRemittanceTransactionResponse
import app.compliance.aml.SharedState

class RemitTransactionResponseHandler(
    private val fragment: InternalAmlBeneficiaryAdditionalInfoFragment,
    private val beneficiaryViewModel: AmlBeneficiaryViewModel
) : (GetRemittanceTransactionResponse) -> Unit {
    private val binding get() = fragment.binding

    override fun invoke(remitTransactionResponse: GetRemittanceTransactionResponse) {
        // The progress bar is hidden here only while the fragment is loading; the same flag later
        // stops the next lookup from being requested.
        if (fragment.isLoading) {
            beneficiaryViewModel.showProgressBar(false, false)
        }

        if (remitTransactionResponse.keyValueList != null) {
            val beneficiaryData = SharedState.beneficiaryData

            val selectedPlaceOfBirth = beneficiaryData.placeOfBirth
            // recipientData is rebuilt from scratch on every non-null response, so an empty list
            // leaves it empty.
            fragment.recipientData.clear()

            if (remitTransactionResponse.keyValueList.isNotEmpty()) {
                for (i in 0..<remitTransactionResponse.keyValueList.size) {
                    fragment.recipientData.add(
                        CommonKeyValue2(
                            remitTransactionResponse.keyValueList.get(i).key,
                            remitTransactionResponse.keyValueList.get(i).value
                        )
                    )
                }

                // A filled list turns the country field into a dropdown that is not focusable, has
                // a chevron end icon and shows no soft keyboard; an empty one would let the field
                // be typed into, with no icon.
                if (fragment.recipientData.isEmpty()) {
                    binding.actDestinationCountry.isFocusable = true
                    binding.tilCountryOfOrigin.endIconDrawable = null
                    binding.actDestinationCountry.showSoftInputOnFocus = true
                } else {
                    binding.actDestinationCountry.isFocusable = false
                    binding.tilCountryOfOrigin.endIconDrawable = ResourcesCompat.getDrawable(
                        fragment.resources, R.drawable.ic_chevron_down, null
                    )
                    binding.actDestinationCountry.showSoftInputOnFocus = false
                }

                // A stored place of birth is looked up by exact, case-sensitive key and its value
                // is shown. If several keys match, the last one wins; if none matches, the field
                // shows empty text but is still locked and greyed.
                if (!selectedPlaceOfBirth.isEmpty()) {
                    var placeOfBirth = ""
                    for (x in fragment.recipientData) {
                        if (x.key == selectedPlaceOfBirth) {
                            placeOfBirth = x.value
                        }
                    }

                    beneficiaryData.placeOfBirth = selectedPlaceOfBirth
                    binding.actDestinationCountry.text =
                        Editable.Factory.getInstance().newEditable(placeOfBirth)
                    binding.actDestinationCountry.setTextColor(
                        fragment.resources.getColor(R.color.grey_blue, null)
                    )
                    binding.actDestinationCountry.isClickable = false
                    binding.actDestinationCountry.isEnabled = false
                    binding.tilCountryOfOrigin.isClickable = false
                    binding.tilCountryOfOrigin.isEnabled = false
                    binding.tilCountryOfOrigin.endIconDrawable = null
                } else if (beneficiaryData.piType == "76") {
                    binding.actDestinationCountry.isClickable = true
                    binding.actDestinationCountry.isEnabled = true
                    binding.tilCountryOfOrigin.isClickable = true
                    binding.tilCountryOfOrigin.isEnabled = true
                    binding.actDestinationCountry.isFocusable = true
                    binding.tilCountryOfOrigin.endIconDrawable = null
                    binding.actDestinationCountry.showSoftInputOnFocus = true
                } else {
                    binding.actDestinationCountry.isClickable = true
                    binding.actDestinationCountry.isEnabled = true
                    binding.tilCountryOfOrigin.isClickable = true
                    binding.tilCountryOfOrigin.isEnabled = true
                    binding.actDestinationCountry.isFocusable = false
                    binding.tilCountryOfOrigin.endIconDrawable = ResourcesCompat.getDrawable(
                        fragment.resources, R.drawable.ic_chevron_down, null
                    )
                    binding.actDestinationCountry.showSoftInputOnFocus = false
                }
            } else {
                // An empty list gives no names to map keys to, so the field becomes free text.
                binding.actDestinationCountry.isFocusable = true
                binding.tilCountryOfOrigin.endIconDrawable = null
                binding.actDestinationCountry.showSoftInputOnFocus = true

                // Here the stored key itself is shown, since there is no list to look up its value
                // in, and the field is locked.
                if (!selectedPlaceOfBirth.isEmpty()) {
                    beneficiaryData.placeOfBirth = selectedPlaceOfBirth
                    binding.actDestinationCountry.text =
                        Editable.Factory.getInstance().newEditable(selectedPlaceOfBirth)
                    binding.actDestinationCountry.setTextColor(
                        fragment.resources.getColor(R.color.grey_blue, null)
                    )
                    binding.actDestinationCountry.isClickable = false
                    binding.actDestinationCountry.isEnabled = false
                    binding.tilCountryOfOrigin.isClickable = false
                    binding.tilCountryOfOrigin.isEnabled = false
                    binding.tilCountryOfOrigin.endIconDrawable = null
                } else {
                    binding.actDestinationCountry.isClickable = true
                    binding.actDestinationCountry.isEnabled = true
                    binding.tilCountryOfOrigin.isClickable = true
                    binding.tilCountryOfOrigin.isEnabled = true
                    binding.actDestinationCountry.isFocusable = true
                    binding.tilCountryOfOrigin.endIconDrawable = null
                    binding.actDestinationCountry.showSoftInputOnFocus = true
                }
            }

            // Redraws the input layout after its end icon and enabled state may have changed.
            binding.tilCountryOfOrigin.refreshDrawableState()
            // The relationship list is requested next only when the fragment is not in the loading
            // state.
            if (!fragment.isLoading) {
                fragment.viewModel.fetchRemittancePurpose("RELATION_TO_RECEIVER")
            }
            // Returning here leaves the error handling below to run only for a null list.
            return
        }

        // A null list counts as failure: the progress bar is hidden regardless of isLoading, and
        // the response status value is shown in a dark snackbar.
        beneficiaryViewModel.showProgressBar(false, false)
        fragment.viewModel.handleUiError(
            UiErrorModel(
                remitTransactionResponse.status.value, SnackbarType.DARK_BAR
            )
        )
    }
}
