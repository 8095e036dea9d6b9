/*
 * Consumes the countries response for the beneficiary form by rebuilding the fragment's
 * nationality list and then setting up the nationality and place-of-birth inputs on the fragment's
 * binding. A preset nationality is shown by its looked-up label and locked. After that, the view
 * model's piType chooses between a state-provinces request answered by TransactionRequestBlock and
 * a place-of-birth setup followed by a relation list fetch. With no preset nationality, or no
 * countries at all, only place of birth is set up and the relation list is always fetched. All
 * state lives on the fragment and its view model, and this handler keeps only the preset code.
 */
package qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock

import android.content.Intent
import android.text.Editable
import androidx.core.content.res.ResourcesCompat
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CommonCountriesResponse
import qa.ooredoo.omm.ui.exchangehouse.OtherExchangeSearchNationalityActivity
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import app.network.ApiRequestType

class NationalityResultHandler(private val fragment: InternalAmlBeneficiaryAdditionalInfoFragment, private val nationality: String) : (CommonCountriesResponse) -> Unit {

    override fun invoke(commonCountriesResponse: CommonCountriesResponse) {
        // The list is cleared first so that a repeated response replaces entries instead of
        // appending them. If countries is null or empty, the list stays empty.
        fragment.nationalityItems.clear()

        // Read once here and reused by every place-of-birth branch below.
        val placeOfBirthFromUser = fragment.viewModel.placeOfBirth
        val response = commonCountriesResponse
        if (!response.countries.isNullOrEmpty()) {
            for (i in 0 until response.countries.size) {
                // Each country becomes a CommonKeyValue of its key and value with an empty third
                // field. This local shadows the constructor's nationality only inside the loop.
                val nationality = CommonKeyValue(
                    response.countries[i].key,
                    response.countries[i].value, ""
                )
                fragment.nationalityItems.add(nationality)
            }

            // Picker mode: the input takes no focus or soft keyboard and shows a chevron, so it
            // acts as a tap target for a list rather than as a text field.
            if (fragment.nationalityItems.size > 0) {
                fragment.binding.nationalityInput.isFocusable = false
                fragment.binding.nationalityInput.isClickable = true
                fragment.binding.nationalityLayout.endIconDrawable = ResourcesCompat.getDrawable(fragment.resources, R.drawable.ic_chevron_down,null)
                fragment.binding.nationalityInput.showSoftInputOnFocus = false
            } else {
                fragment.binding.nationalityLayout.endIconDrawable = null
                fragment.binding.nationalityInput.isFocusable = true
                fragment.binding.nationalityInput.isClickable = false
                fragment.binding.nationalityInput.showSoftInputOnFocus = true
                fragment.binding.nationalityInput.setOnClickListener {
                    val intent = Intent(fragment.requireContext(), OtherExchangeSearchNationalityActivity::class.java)
                    intent.putExtra("recipientNationalityList", fragment.nationalityItems)
                    fragment.nationalitySearchLauncher.launch(intent)
                }
            }

            // Here nationality is the constructor value again. Its label comes from a
            // case-insensitive key match: a preset "in" against an item with key "IN" and value
            // "India" displays "India", and a preset with no match displays an empty string.
            if (nationality.isNotEmpty()) {
                var nationalityToDisplay = ""
                for (i in fragment.nationalityItems) {
                    if (i.key.equals(nationality, ignoreCase = true)) {
                        nationalityToDisplay = i.value
                        break
                    }
                }
                // The view model keeps the raw code, not the displayed label.
                fragment.viewModel.nationalityFromUser = nationality
                val nationalityText = Editable.Factory.getInstance().newEditable(nationalityToDisplay)
                fragment.binding.nationalityInput.text = nationalityText

                // Grey text, a disabled and unclickable input and layout, and no end icon together
                // lock the preset nationality against edits.
                val callGreyBlueColor: Int =
                    fragment.resources.getColor(R.color.grey_blue, null)
                fragment.binding.nationalityInput.setTextColor(callGreyBlueColor)
                fragment.binding.nationalityInput.isClickable = false
                fragment.binding.nationalityInput.isEnabled = false
                fragment.binding.nationalityLayout.isClickable = false
                fragment.binding.nationalityLayout.isEnabled = false
                fragment.binding.nationalityLayout.endIconDrawable = null
                // For any piType other than "76", the next step is a state-provinces request keyed
                // by the nationality code, with TransactionRequestBlock handling the reply. No
                // relation list fetch is made on this path here.
                if (fragment.viewModel.piType != "76") {
                    fragment.viewModel.sendMoneyUseCase.execute(
                        SendMoneyRequestHashMap.getstateProvincesRequestHashMap(nationality),
                        ApiRequestType.STATEPROVINCES,
                        TransactionRequestBlock(fragment.viewModel)
                    )
                } else {
                    // With piType "76", a preset place of birth is shown exactly as given, without
                    // the pobItems lookup used in the branches below, and is then locked. The
                    // relation list fetch runs afterwards in either case.
                    if (placeOfBirthFromUser.isNotEmpty()) {
                        fragment.viewModel.placeOfBirthFromUser = placeOfBirthFromUser
                        val pobText =
                            Editable.Factory.getInstance().newEditable(placeOfBirthFromUser)
                        fragment.binding.pobInput.text = pobText
                        val callGreyBlueColor: Int =
                            fragment.resources.getColor(R.color.grey_blue, null)
                        fragment.binding.pobInput.setTextColor(callGreyBlueColor)
                        fragment.binding.pobInput.isClickable = false
                        fragment.binding.pobInput.isEnabled = false
                        fragment.binding.pobLayout.isClickable = false
                        fragment.binding.pobLayout.isEnabled = false
                        fragment.binding.pobLayout.endIconDrawable = null
                    } else {
                        // With no preset, the field is reopened as a plain typed input with the
                        // soft keyboard and no chevron.
                        fragment.binding.pobInput.isClickable = true
                        fragment.binding.pobInput.isEnabled = true
                        fragment.binding.pobLayout.isClickable = true
                        fragment.binding.pobLayout.isEnabled = true
                        fragment.binding.pobInput.isFocusable = true
                        fragment.binding.pobLayout.endIconDrawable = null
                        fragment.binding.pobInput.showSoftInputOnFocus = true
                    }
                    (fragment.viewModel as AmlBeneficiaryViewModel).fetchRemittancePurpose(
                        "RELATION_TO_RECEIVER"
                    )
                }
            } else {

                // With no preset nationality, a preset place of birth is matched
                // case-insensitively against pobItems keys. If pobItems is empty, the raw value is
                // shown; if it has items but none match, an empty string is shown. In both cases
                // the raw value goes to the view model and the field is locked.
                if (placeOfBirthFromUser.isNotEmpty()) {
                    var placeOfBirthToDisplay = ""
                    if (fragment.pobItems.isNotEmpty()) {
                        for (i in fragment.pobItems) {
                            if (i.key.equals(placeOfBirthFromUser, ignoreCase = true)) {
                                placeOfBirthToDisplay = i.value
                                break
                            }
                        }
                    } else
                        placeOfBirthToDisplay = placeOfBirthFromUser
                    fragment.viewModel.placeOfBirthFromUser = placeOfBirthFromUser
                    val pobText =
                        Editable.Factory.getInstance().newEditable(placeOfBirthToDisplay)
                    fragment.binding.pobInput.text = pobText
                    val callGreyBlueColor: Int =
                        fragment.resources.getColor(R.color.grey_blue, null)
                    fragment.binding.pobInput.setTextColor(callGreyBlueColor)
                    fragment.binding.pobInput.isClickable = false
                    fragment.binding.pobInput.isEnabled = false
                    fragment.binding.pobLayout.isClickable = false
                    fragment.binding.pobLayout.isEnabled = false
                    fragment.binding.pobLayout.endIconDrawable = null
                } else {
                    // With no preset place of birth, piType "76" gets a free-text input and any
                    // other piType gets picker mode with a chevron and no keyboard. The relation
                    // list fetch follows in both cases.
                    if (fragment.viewModel.piType == "76") {
                        fragment.binding.pobInput.isClickable = true
                        fragment.binding.pobInput.isEnabled = true
                        fragment.binding.pobLayout.isClickable = true
                        fragment.binding.pobLayout.isEnabled = true
                        fragment.binding.pobInput.isFocusable = true
                        fragment.binding.pobLayout.endIconDrawable = null
                        fragment.binding.pobInput.showSoftInputOnFocus = true
                    } else {
                        fragment.binding.pobInput.isClickable = true
                        fragment.binding.pobInput.isEnabled = true
                        fragment.binding.pobLayout.isClickable = true
                        fragment.binding.pobLayout.isEnabled = true
                        fragment.binding.pobInput.isFocusable = false
                        fragment.binding.pobLayout.endIconDrawable = ResourcesCompat.getDrawable(fragment.resources, R.drawable.ic_chevron_down,null)
                        fragment.binding.pobInput.showSoftInputOnFocus = false
                    }
                }
                (fragment.viewModel as AmlBeneficiaryViewModel).fetchRemittancePurpose(
                    "RELATION_TO_RECEIVER"
                )
            }
        }
        else {
            // No countries came back, so the nationality list stays empty and its input is not
            // reconfigured. Place of birth is handled exactly as in the no-preset-nationality
            // branch above, followed by the relation list fetch.
            if (placeOfBirthFromUser.isNotEmpty()) {
                var placeOfBirthToDisplay = ""
                if (fragment.pobItems.isNotEmpty()) {
                    for (i in fragment.pobItems) {
                        if (i.key.equals(placeOfBirthFromUser, ignoreCase = true)) {
                            placeOfBirthToDisplay = i.value
                            break
                        }
                    }
                } else
                    placeOfBirthToDisplay = placeOfBirthFromUser
                fragment.viewModel.placeOfBirthFromUser = placeOfBirthFromUser
                val pobText =
                    Editable.Factory.getInstance().newEditable(placeOfBirthToDisplay)
                fragment.binding.pobInput.text = pobText
                val callGreyBlueColor: Int =
                    fragment.resources.getColor(R.color.grey_blue, null)
                fragment.binding.pobInput.setTextColor(callGreyBlueColor)
                fragment.binding.pobInput.isClickable = false
                fragment.binding.pobInput.isEnabled = false
                fragment.binding.pobLayout.isClickable = false
                fragment.binding.pobLayout.isEnabled = false
                fragment.binding.pobLayout.endIconDrawable = null
            } else {
                if (fragment.viewModel.piType == "76") {
                    fragment.binding.pobInput.isClickable = true
                    fragment.binding.pobInput.isEnabled = true
                    fragment.binding.pobLayout.isClickable = true
                    fragment.binding.pobLayout.isEnabled = true
                    fragment.binding.pobInput.isFocusable = true
                    fragment.binding.pobLayout.endIconDrawable = null
                    fragment.binding.pobInput.showSoftInputOnFocus = true
                } else {
                    fragment.binding.pobInput.isClickable = true
                    fragment.binding.pobInput.isEnabled = true
                    fragment.binding.pobLayout.isClickable = true
                    fragment.binding.pobLayout.isEnabled = true
                    fragment.binding.pobInput.isFocusable = false
                    fragment.binding.pobLayout.endIconDrawable = ResourcesCompat.getDrawable(fragment.resources, R.drawable.ic_chevron_down,null)
                    fragment.binding.pobInput.showSoftInputOnFocus = false
                }
            }

            (fragment.viewModel as AmlBeneficiaryViewModel).fetchRemittancePurpose(
                "RELATION_TO_RECEIVER"
            )
        }
    }
}
