/*
 * Implements one Observer whose behaviour is fixed by caseIndex at construction, so each
 * registered instance casts the incoming value to its own case's type and acts on the fragment.
 * Cases 0, 2 and 5 copy data into fragment state. Case 3 later reads senderList, which case 2
 * fills. Cases 1, 3 and 4 act only while the view lifecycle is RESUMED, and the remaining cases
 * validate text fields.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import app.ekyc.model.BottomSheetData
import app.databinding.BaseSenderInfoFormBinding as SendMoneyInternationalBinding2
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.GetMGAdditionalInfoResponse
import qa.ooredoo.omm.data.model.responsemodel.GetRemittanceTransactionResponse
import qa.ooredoo.omm.ui.login.ClickDispatcher

/** Observers of AmlIrBankSenderFragment; caseIndex selects which one this instance is. */
class AmlIrBankSenderObserver(
    val fragment: AmlIrBankSenderFragment,
    val caseIndex: Int,
) : Observer<Any?> {
    /**
     * Each branch casts value without checking it, so a value of the wrong type throws
     * ClassCastException.
     */
    override fun onChanged(value: Any?) {
        val f = fragment
        when (caseIndex) {
            0 -> {
                val it = value as GetMGAdditionalInfoResponse
                val nationality = it.senderAdditionalInfoBean.nationality
                // A null nationality leaves the previous defaultCountryCode in place.
                if (nationality != null) {
                    f.defaultCountryCode = nationality
                }
                val binding = f.binding as SendMoneyInternationalBinding2
                // A known msisdn removes the end icon's click action; without one, the icon
                // dispatches case 17 to the fragment.
                if (it.senderAdditionalInfoBean.msisdn != null) {
                    binding.tilSenderMsisdn.setEndIconOnClickListener(null)
                } else {
                    binding.tilSenderMsisdn.setEndIconOnClickListener(ClickDispatcher(17, f))
                }
                val idFront = it.senderAdditionalInfoBean.idFront
                val idBack = it.senderAdditionalInfoBean.idBack
            }
            1 -> {
                val it = value as BottomSheetData?
                if (f.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED && it != null) {
                    f.showItemListSheet(it) { data -> f.listenerForDropDown(data) }
                }
            }
            2 -> {
                val it = value as GetRemittanceTransactionResponse
                // Only status code "0" replaces senderList, so any other code keeps the old list.
                // The cast throws if keyValueList is not an ArrayList.
                if (it.status.code == "0") {
                    f.senderList = it.keyValueList as ArrayList<CommonKeyValue>
                }
            }
            3 -> {
                // The emitted value is ignored: any emission while RESUMED launches the search
                // with the current senderList.
                if (f.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    val kAmlIrSearchActivity: Class<*> = AmlIrSearchActivity::class.java
                    val kintent = Intent(f.requireContext(), kAmlIrSearchActivity).apply {
                        putExtra("recipientPLACEOFBIRTH", f.senderList)
                    }
                    f.selectedPobLauncher.launch(kintent)
                }
            }
            4 -> {
                val it = value as Boolean
                // A false value, or one delivered while not RESUMED, does nothing. The host
                // activity must be an AmlIrActivity.
                if (it && f.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    (f.viewModel as SendMoneyInternationalViewModel3).logScreenEvent("click", "btn_bank_sndr_sbmt_click", f.getAnalyticsKey(""))
                    (f.activity as AmlIrActivity).showNextDocumentStep()
                }
            }
            5 -> {
                val it = value as Boolean
                f.isBankRequired = it
            }
            6 -> {
                val it = value as String
                // The first character must be a letter, followed by 1 to 79 letters, apostrophes,
                // whitespace, hyphens or ampersands. For example, "O'Neil" passes and "1Ali"
                // fails.
                f.validateField(it, f.getString(R.string.txt_father_name), "^[a-zA-Z]{1}[a-zA-Z'\\s\\-&]{1,79}$", (f.binding as SendMoneyInternationalBinding2).tilFatherName)
            }
            7 -> {
                val it = value as String
                f.validateField(it, f.getString(R.string.txt_grandfather_name), "^[a-zA-Z]{1}[a-zA-Z'\\s\\-&]{1,79}$", (f.binding as SendMoneyInternationalBinding2).tilGrandfatherName)
            }
            8 -> {
                val it = value as String
                // The field needs 2 to 80 letters, digits, whitespace, hyphens, ampersands or
                // commas, so a single "A" fails.
                f.validateField(it, f.getString(R.string.txt_place_of_birth), "^([a-zA-Z0-9\\s\\-&,]{2,80})$", (f.binding as SendMoneyInternationalBinding2).tilPlaceOfBirth)
            }
            else -> {
                val it = value as String
                // Case 9, and any index outside 0 to 8, validates the amount field against one to
                // eight digits.
                f.validateField(it, f.getString(R.string.txt_amount), "[0-9]{1,8}$", (f.binding as SendMoneyInternationalBinding2).tilSendMoneyPlan)
            }
        }
    }
}
