/*
 * Receives a countries response, rebuilds the fragment's country list from it, and turns the
 * NATIONALITY input into a field that opens a picker instead of the keyboard. It then takes the
 * next entry from the fragment's pendingFields queue and starts the matching view-model fetch, so
 * each response advances one pending field load. The fragment's countries, fieldLists, binding,
 * pendingFields and capturedRecipientInfo are read and written directly, so the fragment's form
 * must already be built before a response arrives.
 */
package qa.ooredoo.omm.ui.exchangehouse

import com.google.android.material.textfield.TextInputLayout
import androidx.core.content.ContextCompat
import app.databinding.FormBinding
import app.ekyc.model.CommonKeyValue2
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonCountriesResponse
import qa.ooredoo.omm.ui.base.setDebouncedClick
import app.util.CommonUtils

class ErrorStateObserver(
    private val fragment: OtherExchangeHouseRecipientInformationFragment,
    private val viewModel: ExchangeHouseViewModel
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The cast throws ClassCastException if any other type is delivered, and a response with
        // null countries leaves both the list and the pending queue untouched.
        p1 as CommonCountriesResponse
        if (p1.countries != null) {
            // A fresh list replaces the old one, so countries from an earlier response do not
            // accumulate.
            this.fragment.countries = ArrayList()
            if (p1.countries.isNotEmpty()) {
                val countryCount = p1.countries.size
                for (i in 0 until countryCount) {
                    this.fragment.countries.add(
                        CommonKeyValue2(
                            p1.countries[i].key,
                            p1.countries[i].value
                        )
                    )
                }
                // Every field is scanned for NATIONALITY; the match relies on the i-th child of
                // row4 being the view for the i-th entry of fieldLists, and a null ehfield or
                // fieldId throws.
                val fieldCount = this.fragment.fieldLists.size
                for (i in 0 until fieldCount) {
                    if (this.fragment.fieldLists[i].ehfield!!.fieldId!!.equals(
                            "NATIONALITY",
                            ignoreCase = true
                        )
                    ) {
                        val child = (this.fragment.binding as FormBinding).row4.getChildAt(
                            i
                        )
                        if (child is TextInputLayout) {
                            if (this.fragment.countries.size > 0) {
                                // Makes the field act as a dropdown: a chevron icon, no focus and
                                // no soft keyboard, and a debounced click that opens the
                                // nationality picker.
                                child.endIconDrawable = ContextCompat.getDrawable(
                                    this.fragment.requireContext(),
                                    R.drawable.ic_chevron_down
                                )
                                child.editText!!.isFocusable = false
                                child.editText!!.isClickable = true
                                child.editText!!.showSoftInputOnFocus = false
                                child.editText!!.also { setDebouncedClick(fragment = this.fragment, view = it, onClick = OpenNationalityAction(fragment = this.fragment)) }
                            } else {
                                child.endIconDrawable = null
                                child.editText!!.isFocusable = true
                                child.editText!!.isClickable = false
                                child.editText!!.showSoftInputOnFocus = true
                                child.editText!!.also {
                                    setDebouncedClick(
                                        fragment = this.fragment,
                                        view = it,
                                        onClick = CountryUnavailableAction(this.fragment)
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Runs whether or not the country list was empty; only the first pending entry is
            // removed, so two pending fields need two responses.
            if (this.fragment.pendingFields.size > 0) {
                when (this.fragment.pendingFields.removeAt(0) as String) {
                    "RELATIONSHIP" -> {
                        this.viewModel.fetchRemittancePurposes(
                            this.fragment.capturedRecipientInfo.piType,
                            (if (this.fragment.capturedRecipientInfo.piType == "76") {
                                this.fragment.capturedRecipientInfo.receiveAgentId
                            } else {
                                this.fragment.capturedRecipientInfo.channelId
                            }) ?: ""
                        )
                    }

                    "PLACE_OF_BIRTH" -> {
                        // Uses the nationality held globally in CommonUtils, falling back to an
                        // empty string when it is null.
                        this.viewModel.fetchStateProvinces(
                            CommonUtils.nationality ?: ""
                        )
                    }
                }
            }
        }
    }
}
