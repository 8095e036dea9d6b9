/*
 * Feeds the cash-recipient AML form from observed values: one instance per observed value, and
 * caseIndex picks the branch that casts the value and writes into the fragment's fields and
 * binding. Case 1 stores fragment.recipientList and case 3 later opens the place-of-birth search
 * over that same list, so the search shows whatever list the last successful reply left there.
 * Cases 2 to 5 only act while the fragment's view lifecycle is RESUMED. Values that arrive in any
 * other state are dropped, not replayed.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.ui.login.ClickDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.GetMGAdditionalInfoResponse
import qa.ooredoo.omm.data.model.responsemodel.GetRemittanceTransactionResponse
import app.ekyc.model.BottomSheetData
import androidx.core.content.res.ResourcesCompat

// Shared observer for AmlIrCashRecipientFragment; caseIndex selects which observed value is handled.
class AmlIrCashRecipientObserver(private val fragment: AmlIrCashRecipientFragment, private val caseIndex: Int) :
    Observer<Any> {
    override fun onChanged(t: Any) {
        // The RESUMED gate keeps sheets, searches and the progress dialog from opening while the
        // view is paused or stopped. Any caseIndex outside 0 to 7 falls to the else branch and is
        // treated as a phone number.
        val state: Lifecycle.State = Lifecycle.State.RESUMED
        when (caseIndex) {
            0 -> {
                val getMGBeneficiaryDetailsRequest = t as GetMGAdditionalInfoResponse
                // A null nationality leaves the previous defaultCountryCode in place.
                getMGBeneficiaryDetailsRequest.beneficiaryAdditionalInfo.nationality?.let {
                    fragment.defaultCountryCode = it
                }

                // When the server already holds a mobile number, the end icon loses its click
                // action; otherwise it gets a ClickDispatcher with code 18 bound to the fragment.
                if (getMGBeneficiaryDetailsRequest.beneficiaryAdditionalInfo.mobileNumber != null) {
                    fragment.binding.mobileNumberLayout.setEndIconOnClickListener(null)
                } else {
                    fragment.binding.mobileNumberLayout.setEndIconOnClickListener(ClickDispatcher(18, fragment))
                }

                getMGBeneficiaryDetailsRequest.beneficiaryAdditionalInfo.idFront
                getMGBeneficiaryDetailsRequest.beneficiaryAdditionalInfo.idBack
            }
            1 -> {
                val respModel = t as GetRemittanceTransactionResponse
                // Only status code "0" updates the list; any other code leaves both the list and
                // the end icon as they were.
                if (respModel.status.code == "0") {

                    fragment.recipientList = respModel.keyValueList as ArrayList<CommonKeyValue>
                    // The chevron shows only when the list has entries, so an empty reply removes
                    // the icon.
                    if (fragment.recipientList.isNotEmpty()) {
                        fragment.binding.placeOfBirthLayout.setEndIconDrawable(
                            ResourcesCompat.getDrawable(
                                fragment.resources,
                                R.drawable.ic_chevron_down_royal,
                                null
                            )
                        )
                    } else
                        fragment.binding.placeOfBirthLayout.setEndIconDrawable(null)
                }

            }
            2 -> {
                val data = t as BottomSheetData
                if (fragment.viewLifecycleOwner.lifecycle.currentState == state) {
                    // The chosen item comes back through fragment.listenerForDropDown.
                    fragment.showItemListSheet(data, fragment::listenerForDropDown)
                }
            }
            3 -> {
                // The Boolean is only cast, not tested, so true and false both open the
                // place-of-birth search.
                t as Boolean
                if (fragment.viewLifecycleOwner.lifecycle.currentState == state) {
                    fragment.openSearch(fragment.recipientList, fragment.requestPlaceOfBirth)
                }
            }
            4 -> {
                val data = t as ArrayList<*>
                if (fragment.viewLifecycleOwner.lifecycle.currentState == state) {
                    fragment.openSearch(data, fragment.requestNationality)
                }
            }
            5 -> {
                t as Boolean
                // Only true logs the submit click and shows the progress dialog; false does
                // nothing.
                if (t && fragment.viewLifecycleOwner.lifecycle.currentState == state) {
                    (fragment.viewModel as SendMoneyInternationalViewModel3).logScreenEvent("click", "btn_cash_rcvr_sbmt_click", fragment.getAnalyticsKey(""))
                    (fragment.activity as AmlIrActivity).showCustomProgressDialog()
                }
            }
            6 -> {
                t as Boolean
                fragment.isNameRequired = t
            }
            7 -> {
                val cityName = t as String
                // Place of birth must be 2 to 80 letters, digits, spaces, hyphens, ampersands or
                // commas. For example, "Doha" passes and "D" fails for being too short.
                fragment.validateField(
                    cityName, fragment.getString(R.string.txt_place_of_birth),
                    "^([a-zA-Z0-9\\s\\-&,]{2,80})\$",
                    fragment.binding.placeOfBirthLayout
                )
            }
            else -> {
                val phoneNumber = t as String
                // The phone number must be 6 to 16 digits only. For example, "123456" passes, and
                // "+97412345" fails on the plus sign.
                fragment.validateField(
                    phoneNumber, fragment.getString(R.string.phone_number),
                    "^[0-9]{6,16}\$",
                    fragment.binding.mobileNumberLayout
                )

            }
        }
    }

}
