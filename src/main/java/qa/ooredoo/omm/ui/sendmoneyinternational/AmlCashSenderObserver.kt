/*
 * Reacts to LiveData emissions from an AML cash-sender fragment, and caseIndex picks the branch,
 * so each instance is registered for one kind of value and casts it to the type that branch
 * expects. Branches either store data on the fragment (countryCode, selectionItems,
 * validationRequired), open UI (sheets, searches, the next document step) or validate a text field
 * against a regex. Any branch that opens UI does so only while the view lifecycle is RESUMED. Case
 * 2 fills selectionItems, which case 3 later reads, so the list must arrive before the
 * place-of-birth search is triggered.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import app.databinding.SendMoneyFormBinding4 as IrAmlMainSenderBinding
import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.GetMGAdditionalInfoResponse
import qa.ooredoo.omm.data.model.responsemodel.GetRemittanceTransactionResponse
import qa.ooredoo.omm.ui.login.ClickDispatcher

// caseIndex selects which of the fragment's observed values this instance handles
class AmlCashSenderObserver(private val fragment: AmlIrCashSenderFragment, private val caseIndex: Int) : Observer<Any?> {

    /**
     * A value of the wrong type for this caseIndex throws ClassCastException at the cast in its
     * branch.
     */
    override fun onChanged(o: Any?) {
        when (caseIndex) {
            0 -> {
                val remittanceSenderResponse = o as GetMGAdditionalInfoResponse
                // A null nationality keeps whatever countryCode the fragment already holds.
                remittanceSenderResponse.senderAdditionalInfoBean.nationality?.let { fragment.countryCode = it }
                // When msisdn is present, the address end icon loses its click listener; otherwise
                // it gets a ClickDispatcher with id 19 bound to the fragment.
                if(remittanceSenderResponse.senderAdditionalInfoBean.msisdn != null){
                    (fragment.binding as IrAmlMainSenderBinding).addressLayout.setEndIconOnClickListener(null)
                }else{
                    (fragment.binding as IrAmlMainSenderBinding).addressLayout.setEndIconOnClickListener(ClickDispatcher(19, fragment))
                }
                remittanceSenderResponse.senderAdditionalInfoBean.idFront
                remittanceSenderResponse.senderAdditionalInfoBean.idBack
            }
            1 -> {
                val fieldValue = o as BottomSheetData
                // A value delivered while the view is only STARTED is dropped rather than
                // deferred, so no sheet appears for it later.
                if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) fragment.showItemListSheet(fieldValue, fragment::listenerForDropDown)
            }
            2 -> {
                val remittanceTransactionResponse = o as GetRemittanceTransactionResponse
                // Only status code "0" replaces selectionItems; any other code leaves the previous
                // list in place. The cast needs keyValueList to be an ArrayList at runtime.
                if (remittanceTransactionResponse.status.code == "0") {
                    fragment.selectionItems = remittanceTransactionResponse.keyValueList as ArrayList<CommonKeyValue>
                }
            }
            3 -> {
                o as Boolean
                if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) fragment.launchSearch(fragment.selectionItems, fragment.requestCodePob)
            }
            4 -> {
                val items = o as ArrayList<CommonKeyValue>
                if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) fragment.launchSearch(items, fragment.requestCodeNationality)
            }
            5 -> {
                val isSubmitOp = o as Boolean
                // A false emission does nothing. On true, the analytics event is logged before the
                // activity, which must be an AmlIrActivity, moves to the next document step.
                if (isSubmitOp && fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    (fragment.viewModel as SendMoneyInternationalViewModel3).logScreenEvent("click", "btn_cash_sndr_sbmt_click", fragment.buildAnalyticsParams(""))
                    (fragment.activity as AmlIrActivity).showNextDocumentStep()
                }
            }
            6 -> {
                val validationEnable = o as Boolean
                fragment.validationRequired = validationEnable
            }
            7 -> {
                val text = o as String
                // The pattern needs a letter first, then 1 to 79 letters, apostrophes, spaces,
                // hyphens or ampersands, so the total length is 2 to 80: "O'Neil" passes, while
                // "A" (too short) and "1Ali" (starts with a digit) fail.
                fragment.validateField(text, fragment.getString(R.string.txt_father_name), "^[a-zA-Z]{1}[a-zA-Z'\\s\\-&]{1,79}$", (fragment.binding as IrAmlMainSenderBinding).tilFatherName)
            }
            8 -> {
                val text = o as String
                // Uses the same pattern as the father-name field.
                fragment.validateField(text, fragment.getString(R.string.txt_grandfather_name), "^[a-zA-Z]{1}[a-zA-Z'\\s\\-&]{1,79}$", (fragment.binding as IrAmlMainSenderBinding).tilGrandfatherName)
            }
            else -> {
                // Any caseIndex not matched above falls here. Place of birth allows letters,
                // digits, spaces, hyphens, ampersands and commas, 2 to 80 characters, but no
                // apostrophe: "Doha, 12" passes and "O'Hara" fails.
                val text = o as String
                fragment.validateField(text, fragment.getString(R.string.txt_place_of_birth), "^([a-zA-Z0-9\\s\\-&,]{2,80})$", (fragment.binding as IrAmlMainSenderBinding).tilPlaceOfBirth)
            }
        }
    }
}
