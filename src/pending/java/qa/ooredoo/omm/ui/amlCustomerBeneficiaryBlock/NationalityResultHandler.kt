package qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock

import android.content.Intent
import android.text.Editable
import androidx.core.content.res.ResourcesCompat
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CommonCountriesResponse
import qa.ooredoo.omm.ui.exchangehouse.OtherExchangeSearchNationalityActivity
import model.KeyValueItem
import app.network.ApiRequestType

/**
 * Handles the countries response. It rebuilds the nationality list, then sets up the nationality
 * and place-of-birth fields based on whether a nationality was preset and on piType.
 */
class NationalityResultHandler(private val fragment: InternalAmlBeneficiaryAdditionalInfoFragment, private val nationality: String) : (CommonCountriesResponse) -> Unit {

    override fun invoke(commonCountriesResponse: CommonCountriesResponse) {
        // Cleared first so repeated responses replace the list instead of appending duplicates.
        fragment.nationalityItems.clear()

        // Read once here. Every branch below uses this snapshot.
        val placeOfBirthFromUser = fragment.getViewModel().placeOfBirth
        val response = commonCountriesResponse
        if (!response.countries.isNullOrEmpty()) {
            for (i in 0 until response.countries.size) {
                val nationality = KeyValueItem(
                    response.countries[i].key,
                    response.countries[i].value
                )
                fragment.nationalityItems.add(nationality)
            }

            if (fragment.nationalityItems.size > 0) {
                // With items to choose from, the field becomes a tap-only picker with no keyboard
                // and a chevron.
                fragment.getBinding().nationalityInput.isFocusable = false
                fragment.getBinding().nationalityInput.isClickable = true
                fragment.getBinding().nationalityLayout.endIconDrawable = ResourcesCompat.getDrawable(fragment.resources, R.drawable.ic_chevron_down,null)
                fragment.getBinding().nationalityInput.showSoftInputOnFocus = false
            } else {
                fragment.getBinding().nationalityLayout.endIconDrawable = null
                fragment.getBinding().nationalityInput.isFocusable = true
                fragment.getBinding().nationalityInput.isClickable = false
                fragment.getBinding().nationalityInput.showSoftInputOnFocus = true
                fragment.getBinding().nationalityInput.setOnClickListener {
                    val intent = Intent(fragment.requireContext(), OtherExchangeSearchNationalityActivity::class.java)
                    intent.putExtra("recipientNationalityList", fragment.nationalityItems)
                    fragment.nationalitySearchLauncher.launch(intent)
                }
            }

            // A preset nationality locks the field. Its display name is looked up, the field is
            // greyed and disabled, and what loads next depends on piType.
            if (nationality.isNotEmpty()) {
                // The key match ignores case. If no key matches, the field shows an empty string
                // while the raw code is still stored below.
                var nationalityToDisplay = ""
                for (i in fragment.nationalityItems) {
                    if (i.key.equals(nationality, ignoreCase = true)) {
                        nationalityToDisplay = i.value
                        break
                    }
                }
                // The raw key goes into the view model, not the display name.
                fragment.getViewModel().nationalityFromUser = nationality
                val nationalityText = Editable.Factory.getInstance().newEditable(nationalityToDisplay)
                fragment.getBinding().nationalityInput.text = nationalityText

                val callGreyBlueColor: Int =
                    fragment.resources.getColor(R.color.grey_blue, null)
                fragment.getBinding().nationalityInput.setTextColor(callGreyBlueColor)
                fragment.getBinding().nationalityInput.isClickable = false
                fragment.getBinding().nationalityInput.isEnabled = false
                fragment.getBinding().nationalityLayout.isClickable = false
                fragment.getBinding().nationalityLayout.isEnabled = false
                fragment.getBinding().nationalityLayout.endIconDrawable = null
                // For any piType other than "76", states/provinces are loaded for this
                // nationality. Relation-to-receiver options are not fetched on this path.
                if (fragment.getViewModel().piType != "76") {
                    fragment.getViewModel().sendMoneyUseCase.execute(
                        SendMoneyRequestHashMap.getstateProvincesRequestHashMap(nationality),
                        ApiRequestType.STATEPROVINCES,
                        TransactionRequestBlock(fragment.getViewModel())
                    )
                } else {
                    // With piType "76", a known place of birth is shown as entered and locked.
                    // Otherwise the field opens for free typing with no chevron.
                    if (placeOfBirthFromUser.isNotEmpty()) {
                        // Stored as received, without a lookup in pobItems.
                        fragment.getViewModel().placeOfBirthFromUser = placeOfBirthFromUser
                        val pobText =
                            Editable.Factory.getInstance().newEditable(placeOfBirthFromUser)
                        fragment.getBinding().pobInput.text = pobText
                        val callGreyBlueColor: Int =
                            fragment.resources.getColor(R.color.grey_blue, null)
                        fragment.getBinding().pobInput.setTextColor(callGreyBlueColor)
                        fragment.getBinding().pobInput.isClickable = false
                        fragment.getBinding().pobInput.isEnabled = false
                        fragment.getBinding().pobLayout.isClickable = false
                        fragment.getBinding().pobLayout.isEnabled = false
                        fragment.getBinding().pobLayout.endIconDrawable = null
                    } else {
                        fragment.getBinding().pobInput.isClickable = true
                        fragment.getBinding().pobInput.isEnabled = true
                        fragment.getBinding().pobLayout.isClickable = true
                        fragment.getBinding().pobLayout.isEnabled = true
                        fragment.getBinding().pobInput.isFocusable = true
                        fragment.getBinding().pobLayout.endIconDrawable = null
                        fragment.getBinding().pobInput.showSoftInputOnFocus = true
                    }
                    (fragment.getViewModel() as AmlBeneficiaryViewModel).fetchRemittancePurpose(
                        "RELATION_TO_RECEIVER"
                    )
                }
            } else {

                // No preset nationality: a known place of birth is shown by its display name from
                // pobItems. If pobItems is empty, the raw value is shown. If pobItems has no
                // matching key, the field shows empty.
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
                    fragment.getViewModel().placeOfBirthFromUser = placeOfBirthFromUser
                    val pobText =
                        Editable.Factory.getInstance().newEditable(placeOfBirthToDisplay)
                    fragment.getBinding().pobInput.text = pobText
                    val callGreyBlueColor: Int =
                        fragment.resources.getColor(R.color.grey_blue, null)
                    fragment.getBinding().pobInput.setTextColor(callGreyBlueColor)
                    fragment.getBinding().pobInput.isClickable = false
                    fragment.getBinding().pobInput.isEnabled = false
                    fragment.getBinding().pobLayout.isClickable = false
                    fragment.getBinding().pobLayout.isEnabled = false
                    fragment.getBinding().pobLayout.endIconDrawable = null
                } else {
                    // Empty place of birth: piType "76" gets free typing, and other types get a
                    // tap-only picker with a chevron.
                    if (fragment.getViewModel().piType == "76") {
                        fragment.getBinding().pobInput.isClickable = true
                        fragment.getBinding().pobInput.isEnabled = true
                        fragment.getBinding().pobLayout.isClickable = true
                        fragment.getBinding().pobLayout.isEnabled = true
                        fragment.getBinding().pobInput.isFocusable = true
                        fragment.getBinding().pobLayout.endIconDrawable = null
                        fragment.getBinding().pobInput.showSoftInputOnFocus = true
                    } else {
                        fragment.getBinding().pobInput.isClickable = true
                        fragment.getBinding().pobInput.isEnabled = true
                        fragment.getBinding().pobLayout.isClickable = true
                        fragment.getBinding().pobLayout.isEnabled = true
                        fragment.getBinding().pobInput.isFocusable = false
                        fragment.getBinding().pobLayout.endIconDrawable = ResourcesCompat.getDrawable(fragment.resources, R.drawable.ic_chevron_down,null)
                        fragment.getBinding().pobInput.showSoftInputOnFocus = false
                    }
                }
                (fragment.getViewModel() as AmlBeneficiaryViewModel).fetchRemittancePurpose(
                    "RELATION_TO_RECEIVER"
                )
            }
        }
        else {
            // Empty or null country list: the nationality list stays empty, and place of birth is
            // handled as in the no-nationality branch above.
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
                fragment.getViewModel().placeOfBirthFromUser = placeOfBirthFromUser
                val pobText =
                    Editable.Factory.getInstance().newEditable(placeOfBirthToDisplay)
                fragment.getBinding().pobInput.text = pobText
                val callGreyBlueColor: Int =
                    fragment.resources.getColor(R.color.grey_blue, null)
                fragment.getBinding().pobInput.setTextColor(callGreyBlueColor)
                fragment.getBinding().pobInput.isClickable = false
                fragment.getBinding().pobInput.isEnabled = false
                fragment.getBinding().pobLayout.isClickable = false
                fragment.getBinding().pobLayout.isEnabled = false
                fragment.getBinding().pobLayout.endIconDrawable = null
            } else {
                if (fragment.getViewModel().piType == "76") {
                    fragment.getBinding().pobInput.isClickable = true
                    fragment.getBinding().pobInput.isEnabled = true
                    fragment.getBinding().pobLayout.isClickable = true
                    fragment.getBinding().pobLayout.isEnabled = true
                    fragment.getBinding().pobInput.isFocusable = true
                    fragment.getBinding().pobLayout.endIconDrawable = null
                    fragment.getBinding().pobInput.showSoftInputOnFocus = true
                } else {
                    fragment.getBinding().pobInput.isClickable = true
                    fragment.getBinding().pobInput.isEnabled = true
                    fragment.getBinding().pobLayout.isClickable = true
                    fragment.getBinding().pobLayout.isEnabled = true
                    fragment.getBinding().pobInput.isFocusable = false
                    fragment.getBinding().pobLayout.endIconDrawable = ResourcesCompat.getDrawable(fragment.resources, R.drawable.ic_chevron_down,null)
                    fragment.getBinding().pobInput.showSoftInputOnFocus = false
                }
            }

            (fragment.getViewModel() as AmlBeneficiaryViewModel).fetchRemittancePurpose(
                "RELATION_TO_RECEIVER"
            )
        }
    }
}
